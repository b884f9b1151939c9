/*
 * An activity that only inflates its error layout.
 */
package com.alsavia.pscguidance;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Error screen that other screens open in place of content they could not show.
 */
public class PageNotFound extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It reads no intent extras, so every caller sees the same screen whatever it sends.
        setContentView(R.layout.activity_page_not_found);
    }
}
