/*
 * Fixes the Bookmark_Pq category to 7 in an instance initializer, which runs before onCreate.
 */
package com.alsavia.pscguidance.Home.SideMenu.Bookmark;

/** Bookmark_Pq's list for bookmarked classes (category 7). */
public class BookmarkClasses extends Bookmark_Pq {
    {
        type = 7;
    }
}
