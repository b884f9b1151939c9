/*
 * Shows the years available for one exam in a subject, with the exam name as a header, and offers
 * a shortcut straight to the question list. The exam id, exam name and subject id come from the
 * intent and are given to PqYearAdapter for its rows. YearLoader fetches years by exam and subject
 * and calls back into onYearsLoaded or onYearsError. onClickParent skips the year and district
 * choices by opening Pq_Sub_5 with null year and district ids.
 */
package com.alsavia.pscguidance.Home.PreviousQuestions;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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

public class Pq_Sub_3 extends BaseActivity implements YearLoader.YearListener {

    public YearLoader loader;
    public PqYearAdapter adapter;
    public String subId, examName, examId;
    public TextView parentLabel;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pq__sub_3);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        examId = getIntent().getStringExtra("pqexam_id");

        examName = getIntent().getStringExtra("pqexam");

        subId = getIntent().getStringExtra("sub_id");

        loader = new YearLoader();

        adapter = new PqYearAdapter(new ArrayList<Pq_Year_Result>(), Pq_Sub_3.this, examId, examName, subId);

        parentLabel = findViewById(R.id.subParent);

        // If "pqexam" is absent the extra is null and the header shows no text.
        parentLabel.setText(examName);

        RecyclerView yearsList = findViewById(R.id.recyclerView);

        // Vertical, non-reversed list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(Pq_Sub_3.this, LinearLayoutManager.VERTICAL, false);
        yearsList.setLayoutManager(layoutManager);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        yearsList.setAdapter(adapter);

        // Started after the adapter is attached so the callback finds it in place.
        loader.loadYears(Pq_Sub_3.this, examId, subId);
    }

    public void onClickHome(View view) {

        finish();
    }

    @Override
    public void onYearsLoaded(List<Pq_Year_Result> loadedList, Pq_Year_Response response) {

        if (loadedList != null) {
            // Replaces the list wholesale; the cast requires an ArrayList from the loader.
            adapter.items = (ArrayList<Pq_Year_Result>) loadedList;
            adapter.notifyDataSetChanged();
        } else {
            CommonUtils.openActivity(Pq_Sub_3.this, this, PageNotFound.class);
        }

        // Hidden in both the loaded and the not-found branch; the error callback leaves it
        // visible.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onYearsError(String message) {

        // Any load failure, whatever the message, opens the connection-failure screen.
        CommonUtils.openActivity(Pq_Sub_3.this, this, ConnectionFail.class);
    }

    /**
     * Set to null on every tap of the parent label, so no value carries over between clicks.
     */
    public String yearId, distId;
    public void onClickParent(View view) {

        Intent intent = new Intent(Pq_Sub_3.this, Pq_Sub_5.class);

        // Nulled before being put in the intent, so Pq_Sub_5 reads null for pqyear_id and
        // pqdist_id.
        yearId = null;
        distId = null;

        intent.putExtra("pqexam_id", examId);
        intent.putExtra("pqyear_id", yearId);
        intent.putExtra("pqdist_id", distId);
        intent.putExtra("sub_id", subId);
        intent.putExtra("mode", 0);
        // Logs the ids being sent, at error level under the tag "TAG".
        Log.e("TAG", "pq3: year: "+yearId+"  exam: "+examId+"   dist: "+distId);
        startActivity(intent);
    }
}
