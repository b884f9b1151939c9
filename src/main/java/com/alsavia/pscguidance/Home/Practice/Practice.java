/*
 * Lets the user pick a level and then confirm it in a full-screen popup. Each level button stores
 * a fixed level code in the level field and calls showExamPopup. showExamPopup inflates the popup
 * layout, shows it over rootLayout and wires its close and start buttons to DismissClickListener
 * and StartPracticeClickListener. Both listeners are given this activity, whose popupWindow and
 * level fields are public.
 */
package com.alsavia.pscguidance.Home.Practice;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.practice.listeners.DismissClickListener;
import app.practice.listeners.StartPracticeClickListener;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

public class Practice extends BaseActivity {
    public LinearLayout rootLayout;
    public PopupWindow popupWindow;
    public ImageButton closeButton;
    public LinearLayout startButton;
    public int level;

    public void onClickTenth(View view) {
        // Replaces any level taken from the intent, so the last button pressed wins.
        level = 5;
        showExamPopup();
    }

    public void onClickPlustwo(View view) {
        level = 6;
        showExamPopup();
    }

    public void onClickDegree(View view) {
        level = 8;
        showExamPopup();
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Intent intent = getIntent();

        // Starts from the level extra, or 0 if it is absent, until a button changes it.
        level = intent.getIntExtra("level", 0);
        LinearLayout tenth = findViewById(R.id.tenth);
        LinearLayout plustwo = findViewById(R.id.plustwo);
        LinearLayout degree = findViewById(R.id.degree);
        // showExamPopup anchors to this view, so it must be assigned before any button click.
        rootLayout = findViewById(R.id.practice);
    }

    public void showExamPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pop_up_exam, null);

        closeButton = layout.findViewById(R.id.popup_close);
        startButton = layout.findViewById(R.id.popup_start);

        // MATCH_PARENT in both directions makes the popup cover the whole window.
        popupWindow = new PopupWindow(
                layout,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        // Each call builds a new PopupWindow and replaces the reference in popupWindow, which the
        // dismiss listener can reach through the activity.
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);

        closeButton.setOnClickListener(new DismissClickListener(this));
        startButton.setOnClickListener(new StartPracticeClickListener(this));
    }

}
