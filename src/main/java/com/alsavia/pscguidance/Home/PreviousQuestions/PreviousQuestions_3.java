/*
 * Shows the years for which previous question papers exist for one exam. onCreate reads the exam
 * id, exam name and isPractice flag from the launching intent, attaches an empty PqYearAdapter,
 * and asks YearLoader for the years. The loader answers through onYearsLoaded or onYearsError on
 * this activity. A loaded list replaces the adapter's items, a null list opens PageNotFound, and
 * an error opens ConnectionFail. onClickParent skips the year step and opens PreviousQuestions_5
 * for the whole exam.
 */
package com.alsavia.pscguidance.Home.PreviousQuestions;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.guidance.ui.home.previousquestions.PqYearAdapter;
import app.guidance.ui.home.previousquestions.YearLoader;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.Pq_Year_Response;
import com.alsavia.pscguidance.Model.Pq_Year_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class PreviousQuestions_3 extends BaseActivity implements YearLoader.YearListener{

    public TextView subParentText;
    public boolean isPractice;
    /**
     * selectedDistrict stays null in this activity and is handed to the loader as is. yearId and
     * districtId are only ever set to null here.
     */
    public String districtId, examId, examName, selectedDistrict, yearId;
    public PqYearAdapter yearAdapter;
    public YearLoader yearLoader;
    public CircularProgressBar progressBar;

    public void onClickHome(View view) {
        finish();
    }

    public void onClickParent(View view){
        // Both ids are cleared before they are packed, so PreviousQuestions_5 receives null year
        // and district ids next to the exam id. Mode 0 makes it hide its grid.
        yearId = null;
        districtId = null;
        Intent intent = new Intent(this, PreviousQuestions_5.class);
        intent.putExtra("pqexam_id", examId);
        intent.putExtra("pqyear_id", yearId);
        intent.putExtra("pqdist_id", districtId);
        intent.putExtra("mode", 0);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_questions_3);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        examId = getIntent().getStringExtra("pqexam_id");
        examName = getIntent().getStringExtra("pqexam");
        isPractice = getIntent().getBooleanExtra("isPractice", false);
        selectedDistrict = null;

        // In the practice flow the parentLyt block is hidden from view.
        if(isPractice){
            RelativeLayout parentLyt = findViewById(R.id.parentLyt);
            parentLyt.setVisibility(View.GONE);
        }

        yearLoader = new YearLoader();
        yearAdapter = new PqYearAdapter(new ArrayList<>(), this, examId, examName, isPractice);

        subParentText = findViewById(R.id.subParent);
        subParentText.setText(examName);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        CommonUtils.setLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false, recyclerView);
        CommonUtils.setAdapterAndWindowFlags(recyclerView, yearAdapter, this, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The request starts after the adapter is built and attached, so the adapter exists when
        // onYearsLoaded writes into it. selectedDistrict is still null at this point.
        yearLoader.loadYears(this, examId, selectedDistrict);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onYearsLoaded(List<Pq_Year_Result> years, Pq_Year_Response body) {
        if(years != null){
            // The loaded list replaces the adapter's items instead of being appended, and the
            // whole list is redrawn.
            yearAdapter.items = (ArrayList<Pq_Year_Result>) years;
            yearAdapter.notifyDataSetChanged();
        }
        else
            CommonUtils.openActivity(this, this, PageNotFound.class);
        // The spinner is hidden on both branches, including after PageNotFound has been opened.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onYearsError(String errMsg) {
        // errMsg is not shown; any loader error leads to the ConnectionFail screen.
        CommonUtils.openActivity(this, this, ConnectionFail.class);
    }
}
