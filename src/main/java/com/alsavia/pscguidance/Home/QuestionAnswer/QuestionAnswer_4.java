/*
 * Shows questions with answers for one subject and fetches them page by page as the RecyclerView
 * scrolls. onCreate reads subject, level, type, status and isPreliminary from the intent, attaches
 * an empty QnAAdapter, and adds a PaginationScrollListener built with the user id and type. It
 * then requests the first page through loadAnswers. isLoading, reachedEnd, page and layoutManager
 * form the paging state, which the static helpers expose to the listener, and loadPageOf lets it
 * start the next request. onAnswersLoaded appends each page and marks the end on a short or null
 * page. Both response callbacks clear isLoading.
 */
package com.alsavia.pscguidance.Home.QuestionAnswer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.home.BookmarkApi;
import app.study.ui.AnswerLoader;
import app.study.ui.LearningModeClickListener;
import app.study.ui.PaginationScrollListener;
import app.study.ui.PracticeModeClickListener;
import app.study.ui.QnAAdapter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.QnAResponse;
import com.alsavia.pscguidance.Model.QnAResult;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswer_4 extends BaseActivity implements AnswerLoader.AnswerListener, BookmarkApi.BookmarkListener {

    public boolean isLoading = false, isPreliminary, reachedEnd = false;
    public CircularProgressBar progressBar;
    /**
     * page starts at 0 and is only read in this file. status is forwarded only to preliminary
     * requests.
     */
    public int level, page = 0, status, subId;
    public LinearLayoutManager layoutManager;
    public QnAAdapter answerAdapter;
    public AnswerLoader answerLoader;

    public void onClickBackto3(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_4);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // user_id defaults to 0 when it is not stored.
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        subId = getIntent().getIntExtra("sub_id", 0);
        level = getIntent().getIntExtra("level", 0);
        isPreliminary = getIntent().getBooleanExtra("isPreliminary", false);
        // The intent's type extra is kept as mode. It goes to the adapter, the scroll listener,
        // both click listeners and the preliminary request.
        int mode = getIntent().getIntExtra("type", 0);
        status = getIntent().getIntExtra("status", 0);

        answerAdapter = new QnAAdapter(new ArrayList<>(), this, userId, isPreliminary, mode);
        answerLoader = new AnswerLoader();

        RecyclerView answerRV = findViewById(R.id.qstnanswerRV);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        answerRV.setLayoutManager(layoutManager);
        answerRV.setAdapter(answerAdapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The listener is added before the first load and is given the same user id and mode that
        // loadAnswers receives.
        answerRV.addOnScrollListener(new PaginationScrollListener(this, userId, mode));
        loadAnswers(userId, mode);

        TextView learning = findViewById(R.id.learning);
        learning.setOnClickListener(new LearningModeClickListener(this, mode));

        TextView practice = findViewById(R.id.practice);
        practice.setOnClickListener(new PracticeModeClickListener(this, mode));
    }

    /**
     * isPreliminary chooses the request. The preliminary fetch takes mode and status, the regular
     * one takes level instead, and both use the current page.
     */
    public final void loadAnswers(int userId, int mode){
        if(isPreliminary)
            answerLoader.fetchPreliminaryAnswers(this, subId, page, userId, mode, status);
        else answerLoader.fetchAnswers(this, subId, level, page, userId);
    }

    /**
     * A static entry point, so code that holds only the activity can start a fetch for the current
     * page.
     */
    public static void loadPageOf(QuestionAnswer_4 activity, int userId, int mode) {
        activity.loadAnswers(userId, mode);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onAnswersLoaded(List<QnAResult> results, QnAResponse body) {
        // The spinner is hidden first, so it also goes away when PageNotFound is opened.
        progressBar.setVisibility(View.GONE);
        // A null result with nothing shown opens PageNotFound. After earlier pages it only sets
        // reachedEnd.
        if(results != null){
            // The page size is taken as 20. A full page of 20 keeps paging open, while a page of 7
            // ends it.
            if(results.size() < 20)
                reachedEnd = true;
            // New results are appended to the ones already shown.
            answerAdapter.results.addAll(results);
            answerAdapter.notifyDataSetChanged();
        }
        else if(answerAdapter.results.size() == 0)
            CommonUtils.openActivity(this , this, PageNotFound.class);
        else reachedEnd = true;
        isLoading = false;
    }

    @Override
    public void onLoadError(String errMsg) {
        // isLoading is cleared so another request can be made. page is left unchanged.
        isLoading = false;
        CommonUtils.openActivity(this, this, ConnectionFail.class);
    }

    // Paging state accessors used by the scroll listener.
    public static boolean isLoading(QuestionAnswer_4 context) {
        return context.isLoading;
    }

    public static boolean setLoading(QuestionAnswer_4 context, boolean isLoading) {
        context.isLoading = isLoading;
        return isLoading;
    }

    public static boolean reachedEnd(QuestionAnswer_4 context) {
        return context.reachedEnd;
    }

    public static LinearLayoutManager getLayoutManager(QuestionAnswer_4 context) {
        // Returns null until onCreate has run.
        return context.layoutManager;
    }

    @Override
    public void onBookmarkStatus(int status) {
        // status is not inspected; every reported status shows the same toast.
        Toast.makeText(QuestionAnswer_4.this, "Bookmarked...!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBookmarkError(String errMsg) {
        // A bookmark failure also leads to ConnectionFail.
        CommonUtils.openActivity(this, this, ConnectionFail.class);
    }
}
