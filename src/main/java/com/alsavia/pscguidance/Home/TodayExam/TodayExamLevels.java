/*
 * Shows the exam-level choices for today's exam. The plus-two, tenth and degree layouts each get a
 * popup click listener that holds this activity. openTodayExamPage launches TodayExamPage with the
 * current level. onStop closes any popup that is still showing.
 */
package com.alsavia.pscguidance.Home.TodayExam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.exam.quiz.ExamPopupClickListener;
import app.exam.quiz.PopupLevel5Listener;
import app.exam.quiz.PopupLevel8Listener;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

public class TodayExamLevels extends BaseActivity {

    /**
     * Sent as the "level" extra by openTodayExamPage. It keeps its default of 0 unless it is
     * assigned before that call.
     */
    public int level;
    public ImageButton backButton;
    public LinearLayout mainLayout, plusTwoLayout, degreeLayout, tenthLayout, extraLayout,bottomLayout;
    /**
     * Kept so onStop can dismiss it. It is null until something assigns it.
     */
    public PopupWindow popupWindow;
    public int examId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_exam_2);
        plusTwoLayout = findViewById(R.id.plustwo);
        degreeLayout = findViewById(R.id.degree);
        tenthLayout = findViewById(R.id.tenth);
        mainLayout = findViewById(R.id.linearlayout1);
        // FLAG_SECURE keeps the window content out of screenshots and the recent-apps preview.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Intent i = getIntent();
        // Falls back to 0 when the launching intent has no "exam_id" extra.
        examId = i.getIntExtra("exam_id",0);

        plusTwoLayout.setOnClickListener(new ExamPopupClickListener(this));

        tenthLayout.setOnClickListener(new PopupLevel5Listener(this));

        degreeLayout.setOnClickListener(new PopupLevel8Listener(this));
    }
    public void openTodayExamPage(){
        Intent intent = new Intent(TodayExamLevels.this,TodayExamPage.class);
        intent.putExtra("level", level);
        startActivity(intent);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here keeps the popup from outliving its window once the activity is no longer
        // visible.
        if(popupWindow!=null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Click handler bound from the layout. It only closes this screen.
     */
    public void onClickTodayExam(View v) {
        finish();
    }
}
