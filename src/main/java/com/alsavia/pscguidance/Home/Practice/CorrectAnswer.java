/*
 * Shows the correctly answered questions of a finished exam. onCreate reads the result JSON, exam
 * id, PSC flag and PSC exam id sent by the summary screen. It sets up the list with an empty
 * CorrectAnswerAdapter and secure window flags, then asks CorrectAnswerPresenter to load answers
 * for the stored user id. The presenter replies through onAnswersLoaded, which fills the adapter
 * and hides the progress bar, or onAnswersError, which opens ConnectionFail.
 */
package com.alsavia.pscguidance.Home.Practice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.home.practice.CorrectAnswerAdapter;
import app.main.core.home.practice.CorrectAnswerPresenter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.CorrectAns_Response;
import com.alsavia.pscguidance.Model.CorrectAns_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CorrectAnswer extends BaseActivity implements CorrectAnswerPresenter.CorrectAnswerListener {
    public CircularProgressBar progressBar;
    public RecyclerView answersList;
    public CorrectAnswerPresenter presenter;
    public CorrectAnswerAdapter answerAdapter;
    public String resultJson;
    public String examId;
    public boolean isPsc;
    public int pscExamId;

    @Override
    public void onAnswersLoaded(List<CorrectAns_Result> correctAnswers, CorrectAns_Response response) {
        // Logs the whole response as JSON at error level, which makes it visible in logcat.
        Log.e("TAG", "onCreate: response: " + CommonUtils.toJson(response));
        if (correctAnswers != null) {
            // The presenter must hand back an ArrayList, since this cast throws ClassCastException
            // for any other List type.
            answerAdapter.items = (ArrayList<CorrectAns_Result>) correctAnswers;
            answerAdapter.notifyDataSetChanged();
        } else CommonUtils.openActivity(this, CorrectAnswer.this, PageNotFound.class);

        // Runs after both branches, so the bar is hidden even when PageNotFound opens.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnswersError(String errorMessage) {
        CommonUtils.openActivity(this, CorrectAnswer.this, ConnectionFail.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_answer);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        resultJson = getIntent().getStringExtra("result");
        examId = getIntent().getStringExtra("exam_id");
        isPsc = getIntent().getBooleanExtra("isPsc", false);
        // Without extras, isPsc is false and the PSC exam id is 0; the presenter receives these
        // values unchanged.
        pscExamId = getIntent().getIntExtra("psc_exam_id", 0);
        answersList = findViewById(R.id.correctRV);
        presenter = new CorrectAnswerPresenter();
        // Starts empty, and onAnswersLoaded later replaces its items.
        answerAdapter = new CorrectAnswerAdapter(new ArrayList<>(), this);
        CommonUtils.setLinearLayoutManager(this, RecyclerView.VERTICAL, false, answersList);
        // One helper both attaches the adapter and sets FLAG_SECURE on the window.
        CommonUtils.setAdapterAndWindowFlags(answersList, answerAdapter, this, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        // The user id falls back to 0 when the preference is missing.
        presenter.loadAnswers(this, userId, resultJson, examId, isPsc, pscExamId);
    }

    public void onClickBack(View view) {
        finish();
    }

}
