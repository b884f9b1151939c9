/*
 * Shows six performance categories as tappable rows: all, dailyExam, scert, qAndA, omrPractice and
 * pqExam. onCreate finds each row and gives it its own listener built with this activity, so the
 * listener can reach the activity and its public fields.
 */
package com.alsavia.pscguidance.Home.SideMenu.Performance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.sidemenu.performance.AllClickListener;
import app.ui.sidemenu.performance.DailyExamClickListener;
import app.ui.sidemenu.performance.OmrPracticeClickListener;
import app.ui.sidemenu.performance.PqExamClickListener;
import app.ui.sidemenu.performance.QAndAClickListener;
import app.ui.sidemenu.performance.ScertClickListener;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

public class PerformanceFirst extends BaseActivity {

    public RelativeLayout allLayout;
    public RelativeLayout dailyExamLayout;
    public RelativeLayout scertLayout;
    public RelativeLayout qAndALayout;
    public RelativeLayout omrPracticeLayout;
    public RelativeLayout pqExamLayout;
    public Intent intent;
    public int position;
    /**
     * Public with a single View parameter, matching the form android:onClick in layout XML
     * requires; finishing hands control back to the activity that started this one.
     */
    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_first);

        // These assignments assume each id is a RelativeLayout in activity_performance_first. Any
        // other view type there throws ClassCastException at launch.
        allLayout=findViewById(R.id.all);
        dailyExamLayout=findViewById(R.id.dailyExam);
        scertLayout=findViewById(R.id.scert);
        qAndALayout=findViewById(R.id.qAndA);
        omrPracticeLayout=findViewById(R.id.omrPractice);
        pqExamLayout=findViewById(R.id.pqExam);

        // Each listener is a separate class taking this activity, so what a tap does is decided
        // there. setOnClickListener also makes the row clickable.
        allLayout.setOnClickListener(new AllClickListener(this));
        dailyExamLayout.setOnClickListener(new DailyExamClickListener(this));
        scertLayout.setOnClickListener(new ScertClickListener(this));
        qAndALayout.setOnClickListener(new QAndAClickListener(this));
        omrPracticeLayout.setOnClickListener(new OmrPracticeClickListener(this));
        pqExamLayout.setOnClickListener(new PqExamClickListener(this));
    }
}
