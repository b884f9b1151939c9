/*
 * Copies two Intent extras into Bookmark_Pq's fields, then hands over to Bookmark_Pq.
 */
package com.alsavia.pscguidance.Home.SideMenu.Bookmark;

import android.os.Bundle;

/** Bookmark_Pq's list for the category (and preliminary flag) that Bookmark_1 sends. */
public class BookmarkQuestions extends Bookmark_Pq {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing "type" keeps the inherited value and a missing flag reads as false; both are
        // set before super.onCreate runs.
        type = getIntent().getIntExtra("type", type);
        isPreliminary = getIntent().getBooleanExtra("isPreliminary", false);
        super.onCreate(savedInstanceState);
    }
}
