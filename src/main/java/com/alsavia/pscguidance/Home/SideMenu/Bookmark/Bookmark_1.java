/*
 * Shows a menu of bookmark categories and opens the matching bookmark screen for each button.
 * Bookmark_Pq, BookmarkVideos and BookmarkClasses open with no extras. BookmarkQuestions and
 * BookmarkNotes get an int "type" extra that identifies the category. The question lists also get
 * an "isPreliminary" flag, except the type 1 list.
 */
package com.alsavia.pscguidance.Home.SideMenu.Bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.util.CommonUtils;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

public class Bookmark_1 extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        // FLAG_SECURE is passed as both the flag and the mask, so only that bit changes. It keeps
        // this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }





    /**
     * No extras are sent, so Bookmark_Pq keeps its own defaults of type 2 and isPreliminary false.
     */
    public void onClickPq(View view) {

        CommonUtils.openActivity(Bookmark_1.this,Bookmark_Pq.class);

    }

    /**
     * Type 1 is sent without an "isPreliminary" extra, unlike the other question lists.
     */
    public void onClickSCERT(View view) {

        Intent intent = new Intent(Bookmark_1.this, BookmarkQuestions.class);
        intent.putExtra("type",1);
        startActivity(intent);
    }

    /**
     * Type 3 and type 6 (onClickNotes) both open BookmarkNotes and differ only in this number.
     */
    public void onClickCapsule(View view) {
        Intent intent = new Intent(Bookmark_1.this, BookmarkNotes.class);
        intent.putExtra("type",3);
        startActivity(intent);
    }

    /**
     * Type 4 sends isPreliminary false explicitly. Types 10, 12 and 13 below send true.
     */
    public void onClickBmQuestions(View view) {

        Intent intent = new Intent(Bookmark_1.this,BookmarkQuestions.class);
        intent.putExtra("type",4);
        intent.putExtra("isPreliminary",false);
        startActivity(intent);
    }

    public void onClickBmVideos(View view) {

        CommonUtils.openActivity(Bookmark_1.this,BookmarkVideos.class);
    }

    public void onClickBmClasses(View view) {

      CommonUtils.openActivity(Bookmark_1.this,BookmarkClasses.class);

    }

    public void onClickNotes(View view) {
        Intent intent = new Intent(this, BookmarkNotes.class);
        intent.putExtra("type",6);
        startActivity(intent);
    }

    /**
     * The three preliminary handlers differ only in type: 10 here, 12 for plus-two and 13 for
     * degree.
     */
    public void onClickPreliBmQuestions(View view) {

        Intent intent = new Intent(Bookmark_1.this,BookmarkQuestions.class);
        intent.putExtra("type",10);
        intent.putExtra("isPreliminary",true);
        startActivity(intent);

    }

    public void onClickPreliBmQuestionsPlusTwo(View view) {

        Intent intent = new Intent(Bookmark_1.this,BookmarkQuestions.class);
        intent.putExtra("type",12);
        intent.putExtra("isPreliminary",true);
        startActivity(intent);

    }

    public void onClickPreliBmQuestionsDegree(View view) {

        Intent intent = new Intent(Bookmark_1.this,BookmarkQuestions.class);
        intent.putExtra("type",13);
        intent.putExtra("isPreliminary",true);
        startActivity(intent);

    }

    /**
     * Finishing returns to whatever screen sits below this one in the back stack.
     */
    public void onClickHome(View view) {

        finish();

    }
}
