/*
 * Fixes the Bookmark_Pq category to 5 in an instance initializer, set before onCreate.
 */
package com.alsavia.pscguidance.Home.SideMenu.Bookmark;

/** Bookmark_Pq's list for bookmarked videos (category 5, as the video list's star sends). */
public class BookmarkVideos extends Bookmark_Pq {
    {
        type = 5;
    }
}
