/*
 * Lists the subjects for a level and type. onCreate reads level, type and isPreliminary from the
 * intent, attaches an empty SubjectAdapter, and asks SubjectsRepository for either preliminary
 * subjects or the institute's regular subjects. The repository answers through onSubjectsLoaded or
 * onError. A loaded list replaces the adapter's subjects, a null list opens PageNotFound, and an
 * error opens ConnectionFail.
 */
package com.alsavia.pscguidance.Home.QuestionAnswer;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.study.ui.SubjectAdapter;
import app.study.ui.SubjectsRepository;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.SubjectsResponse;
import com.alsavia.pscguidance.Model.SubjectsResult;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswer_2 extends BaseActivity implements SubjectsRepository.SubjectsListener {

    /**
     * isPreliminary defaults to false. QuestionAnswer does not send it, so arriving from there
     * loads regular subjects.
     */
    public boolean isPreliminary;
    public SubjectAdapter subjectAdapter;
    public SubjectsRepository subjectLoader;
    public int level;
    public CircularProgressBar progressBar;

    public void onClickBack(View view) {
        finish();
    }

    public void onClickSubject(View view) {
        // This method adds no extras to the launch.
        CommonUtils.openActivity(this, QuestionAnswer_3.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_2);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        level = getIntent().getIntExtra("level", 0);
        int type = getIntent().getIntExtra("type", 0);
        isPreliminary = getIntent().getBooleanExtra("isPreliminary", false);

        subjectAdapter = new SubjectAdapter(new ArrayList<>(), this, level, type, isPreliminary);
        subjectLoader = new SubjectsRepository();

        RecyclerView recyclerView = findViewById(R.id.question_ans_2RV);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        CommonUtils.setLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false, recyclerView);
        recyclerView.setAdapter(subjectAdapter);
        // institute_id defaults to 0 when it is not stored. Only the regular subject request uses
        // it.
        int instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
        // The second argument is 0 here, in the place where QuestionAnswer_3 passes its sub_id.
        if(isPreliminary)
            subjectLoader.loadPreliminarySubjects(this, 0, type);
        else subjectLoader.loadSubjects(this, 0, type, 0, instituteId);
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse body) {
        if(subjects != null){
            // The loaded list replaces the adapter's subjects as a whole.
            subjectAdapter.subjects = (ArrayList<SubjectsResult>) subjects;
            subjectAdapter.notifyDataSetChanged();
        }
        else
            CommonUtils.openActivity(this, this, PageNotFound.class);
        // The spinner is hidden on both branches.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String errMsg) {
        // errMsg is not used.
        CommonUtils.openActivity(this, this, ConnectionFail.class);
    }
}
