/*
 * Shows the subjects under one chosen subject. It follows the same loader-and-adapter pattern as
 * QuestionAnswer_2, but uses GridSubjectAdapter and passes the subject id as the request's second
 * argument. onCreate reads sub_id, sub_name, type, level and isPreliminary from the intent,
 * attaches the adapter, starts the preliminary or regular request, and titles the screen with the
 * subject name. onSubjectsLoaded replaces the list or opens PageNotFound on null, and onError
 * opens ConnectionFail. onClickParent opens QuestionAnswer_4 for the whole subject with status 1.
 */
package com.alsavia.pscguidance.Home.QuestionAnswer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.study.ui.GridSubjectAdapter;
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

public class QuestionAnswer_3 extends BaseActivity implements SubjectsRepository.SubjectsListener{

    public boolean isPreliminary;
    public CircularProgressBar progressBar;
    public GridSubjectAdapter questionAdapter;
    /**
     * All three default to 0 when absent from the intent. A subId of 0 produces the same request
     * QuestionAnswer_2 makes.
     */
    public int level, subId, type;
    public String subName;
    public SubjectsRepository subjectLoader;
    public TextView subParentText;

    public void onClickQstn_3(View view) {
        // Unlike onClickParent, this adds no extras to the launch.
        CommonUtils.openActivity(this, QuestionAnswer_4.class);
    }

    public void onClickBackto2(View view) {
        finish();
    }

    public void onClickParent(View view){
        Intent intent = new Intent(this, QuestionAnswer_4.class);
        intent.putExtra("sub_id", subId);
        intent.putExtra("level", level);
        intent.putExtra("type", type);
        // status 1 is passed on, and QuestionAnswer_4 forwards it only to its preliminary answer
        // request.
        intent.putExtra("status", 1);
        intent.putExtra("isPreliminary", isPreliminary);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_3);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        subId = getIntent().getIntExtra("sub_id", 0);
        subName = getIntent().getStringExtra("sub_name");
        type = getIntent().getIntExtra("type", 0);
        level = getIntent().getIntExtra("level", 0);
        isPreliminary = getIntent().getBooleanExtra("isPreliminary", false);

        questionAdapter = new GridSubjectAdapter(new ArrayList<>(), this, level, type, isPreliminary);
        subjectLoader = new SubjectsRepository();

        subParentText = findViewById(R.id.subParent);

        RecyclerView recyclerView = findViewById(R.id.question_ans_3RV);
        CommonUtils.setLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false, recyclerView);
        // The adapter is attached before the request starts, so onSubjectsLoaded always has an
        // adapter to fill.
        CommonUtils.setAdapterAndWindowFlags(recyclerView, questionAdapter, this, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        int instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);

        if(isPreliminary)
            subjectLoader.loadPreliminarySubjects(this, subId, type);
        else subjectLoader.loadSubjects(this, subId, type, 0, instituteId);
        // For example, a sub_name of "History" gives the header "All in History".
        subParentText.setText(CommonUtils.newStringBuilder("All in ").append(subName).toString());
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse body) {
        if(subjects != null){
            // The loaded list replaces the adapter's subjects as a whole.
            questionAdapter.subjects = (ArrayList<SubjectsResult>) subjects;
            questionAdapter.notifyDataSetChanged();
        }
        else
            CommonUtils.openActivity(this , this, PageNotFound.class);
        // The spinner is hidden on both branches.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String errMsg) {
        // errMsg is not used.
        CommonUtils.openActivity(this, this, ConnectionFail.class);
    }
}
