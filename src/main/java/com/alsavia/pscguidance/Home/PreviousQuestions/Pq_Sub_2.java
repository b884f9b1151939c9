/*
 * Lists the exams for one subject at one level, loaded through PqExamLoader with this activity as
 * the PqExamListener. onCreate builds an empty PqSubAdapter, attaches it with a vertical
 * LinearLayoutManager and then requests the exams. onExamsLoaded replaces the adapter's items and
 * hides the progress bar. The subject id is also handed to the adapter, so its rows have it
 * available. A null result leads to PageNotFound and a load error to ConnectionFail.
 */
package com.alsavia.pscguidance.Home.PreviousQuestions;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.guidance.ui.home.previousquestions.PqExamLoader;
import app.guidance.ui.home.previousquestions.PqSubAdapter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.Pq_Exam_Response;
import com.alsavia.pscguidance.Model.Pq_Exam_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class Pq_Sub_2 extends BaseActivity implements PqExamLoader.PqExamListener {

    public PqExamLoader loader;
    public CircularProgressBar progressBar;
    public PqSubAdapter adapter;
    public String subId;
    public int level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pq__sub_2);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Null if the caller left out "sub_id"; it is passed as-is to both adapter and loader.
        subId = getIntent().getStringExtra("sub_id");

        // Defaults to 0 when the extra is absent.
        level = getIntent().getIntExtra("level", 0);

        loader = new PqExamLoader();

        adapter = new PqSubAdapter(new ArrayList<Pq_Exam_Result>(), Pq_Sub_2.this, subId);

        RecyclerView examsList = findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(Pq_Sub_2.this, LinearLayoutManager.VERTICAL, false);
        examsList.setLayoutManager(layoutManager);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        examsList.setAdapter(adapter);

        // Issued after setAdapter so the callback always updates an attached adapter.
        loader.loadExams(Pq_Sub_2.this, subId, level);
    }

    public void onClickBack(View view) {

        finish();
    }

    @Override
    public void onExamsLoaded(List<Pq_Exam_Result> loadedList, Pq_Exam_Response response) {

        if (loadedList != null) {
            // Each load replaces the list; the cast requires the loader to return an ArrayList.
            adapter.items = (ArrayList<Pq_Exam_Result>) loadedList;
            adapter.notifyDataSetChanged();
        } else {
            CommonUtils.openActivity(Pq_Sub_2.this, this, PageNotFound.class);
        }

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {

        // The progress bar is not hidden on this path before the error screen opens.
        CommonUtils.openActivity(Pq_Sub_2.this, this, ConnectionFail.class);
    }

}
