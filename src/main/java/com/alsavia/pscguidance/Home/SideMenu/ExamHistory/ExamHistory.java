/*
 * Shows a menu of exam-history categories. Each button opens ExamHistoryDetails with an int
 * "exam_type" extra: 1 for today's exam, 3 for previous papers, 4 for OMR and 11 for preliminary.
 * The window is marked FLAG_SECURE after the layout is set.
 */
package com.alsavia.pscguidance.Home.SideMenu.ExamHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

public class ExamHistory extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_history);

        // Secure screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);


    }


    public void onClickBack(View view) {

        finish();
    }

    /**
     * ExamHistoryDetails reads "exam_type" with a default of 0. It hands the value to both its
     * adapter and its presenter, so each number here selects a different list.
     */
    public void onClickTodayExam(View view) {

        Intent i = new Intent(ExamHistory.this,ExamHistoryDetails.class);
        i.putExtra("exam_type",1);
        startActivity(i);
    }

    public void onClickOMR(View view) {

        Intent i = new Intent(ExamHistory.this,ExamHistoryDetails.class);
        i.putExtra("exam_type",4);
        startActivity(i);
    }

    public void onClickPQ(View view) {

        Intent i = new Intent(ExamHistory.this,ExamHistoryDetails.class);
        i.putExtra("exam_type",3);
        startActivity(i);
    }

    public void onClickPreliminary(View view) {
        Intent i = new Intent(ExamHistory.this,ExamHistoryDetails.class);
        i.putExtra("exam_type",11);
        startActivity(i);

    }
}
