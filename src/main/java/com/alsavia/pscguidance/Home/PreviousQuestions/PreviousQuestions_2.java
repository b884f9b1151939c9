/*
 * Lists past exams for a level without a subject and hands the rows to ExamAdapter, which also
 * receives the practice flag. onCreate attaches an empty adapter through CommonUtils helpers that
 * also set FLAG_SECURE, then calls PqExamLoader.loadExams with a null subject id. onExamsLoaded
 * fills the list or opens PageNotFound, and onError opens ConnectionFail. Pq_Sub_2 uses the same
 * loader and listener interface but passes the sub_id extra instead of null.
 */
package com.alsavia.pscguidance.Home.PreviousQuestions;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.guidance.ui.home.previousquestions.ExamAdapter;
import app.guidance.ui.home.previousquestions.PqExamLoader;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.Pq_Exam_Response;
import com.alsavia.pscguidance.Model.Pq_Exam_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class PreviousQuestions_2 extends BaseActivity implements PqExamLoader.PqExamListener {

    public PqExamLoader loader;
    public ExamAdapter adapter;
    public int level;
    public String subId;
    public CircularProgressBar progressBar;
    public boolean practiceMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_previous_questions_2);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Set to null so loadExams receives no subject id, unlike Pq_Sub_2, which sends its sub_id
        // extra.
        subId = null;

        // Set true by PQLevels in practice mode; the extra is absent when arriving from
        // PreviousQuestions, giving false.
        practiceMode = getIntent().getBooleanExtra("isPractice", false);

        // Defaults to 0 when the extra is missing.
        level = getIntent().getIntExtra("level", 0);

        loader = new PqExamLoader();

        adapter = new ExamAdapter(new ArrayList<Pq_Exam_Result>(),
                10, PreviousQuestions_2.this, practiceMode);

        RecyclerView examsList = findViewById(R.id.recyclerView);

        CommonUtils.setLinearLayoutManager(PreviousQuestions_2.this, RecyclerView.VERTICAL, false, examsList);
        // A single helper call attaches the adapter and sets FLAG_SECURE on the window, as in
        // Pq_Sub.
        CommonUtils.setAdapterAndWindowFlags(examsList, adapter, PreviousQuestions_2.this,
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Requested after the adapter is attached, so the callback updates a visible list.
        loader.loadExams(this, subId, level);
    }

    public void onClickHome(View view) {

        finish();
    }

    public void onClickPrevious_2(View view) {

        CommonUtils.openActivity(PreviousQuestions_2.this, PreviousQuestions_3.class);
    }

    @Override
    public void onExamsLoaded(List<Pq_Exam_Result> loadedList, Pq_Exam_Response response) {

        if (loadedList != null) {
            // Replaces the list; the cast requires the loader to return an ArrayList.
            adapter.items = (ArrayList<Pq_Exam_Result>) loadedList;
            adapter.notifyDataSetChanged();
        } else {
            CommonUtils.openActivity(PreviousQuestions_2.this, this, PageNotFound.class);
        }

        // Hidden in both branches; onError leaves it showing while the error screen opens.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {

        CommonUtils.openActivity(PreviousQuestions_2.this, this, ConnectionFail.class);
    }
}
