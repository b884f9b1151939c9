/*
 * Shows previous-exam questions filtered by exam, year, district and subject ids, any of which may
 * be null, and pages through them as the user scrolls. The first page, page 0, is requested in
 * onCreate. After that, PagingScrollListener uses the static accessors to read loading, endReached
 * and the layout manager, and to set loading. Each result is appended to QuestionsAdapter.items; a
 * page shorter than 20, or a null list once rows exist, marks the end. The learning and practice
 * buttons get listeners bound to this activity, and bookmark callbacks show a toast or the
 * connection-failure screen.
 */
package com.alsavia.pscguidance.Home.PreviousQuestions;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.home.BookmarkApi;
import app.guidance.ui.home.previousquestions.LearningClickListener;
import app.guidance.ui.home.previousquestions.PagingScrollListener;
import app.guidance.ui.home.previousquestions.PracticeClickListener;
import app.guidance.ui.home.previousquestions.QuestionsAdapter;
import app.learningmode.PqQuestionsRepository;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.Pq_Questions_Response;
import com.alsavia.pscguidance.Model.Pq_Questions_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class Pq_Sub_5 extends BaseActivity implements PqQuestionsRepository.PqQuestionsListener, BookmarkApi.BookmarkListener {

    public PqQuestionsRepository loader;
    public QuestionsAdapter adapter;
    public String yearId, distId, examId, subId;
    public CircularProgressBar progressBar;
    public LinearLayoutManager layoutManager;
    /**
     * Zero-based page index sent with each request; 0 selects the first page.
     */
    public int page = 0;
    /**
     * True while a request is outstanding; both onQuestionsLoaded and onError clear it.
     */
    public boolean loading = false;
    /**
     * Once set it is never cleared in this class; the scroll listener reads it through
     * getEndReached.
     */
    public boolean endReached = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pq__sub_5);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        getIntent().getIntExtra("mode", 0);

        distId = getIntent().getStringExtra("pqdist_id");

        examId = getIntent().getStringExtra("pqexam_id");

        yearId = getIntent().getStringExtra("pqyear_id");

        subId = getIntent().getStringExtra("sub_id");

        loader = new PqQuestionsRepository();

        TextView deletedQstn = findViewById(R.id.deletedQstn);

        TextView maxMark = findViewById(R.id.maxMark);

        TextView totalTime = findViewById(R.id.totalTime);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences userSp =
                getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Defaults to 0 when not stored; the same id goes to the adapter, the first request and
        // the scroll listener.
        int userId = userSp.getInt("user_id", 0);

        adapter = new QuestionsAdapter(new ArrayList<Pq_Questions_Result>(), Pq_Sub_5.this, userId);

        RecyclerView questionsList = findViewById(R.id.pq_ResultQstn);

        layoutManager = new LinearLayoutManager(Pq_Sub_5.this, LinearLayoutManager.VERTICAL, false);
        questionsList.setLayoutManager(layoutManager);

        questionsList.setAdapter(adapter);

        // The first page is requested directly, and the scroll listener added next handles the
        // pages after it.
        loader.loadPqByStringsWithImage(this, examId, yearId, distId, subId, page, userId);

        questionsList.addOnScrollListener(new PagingScrollListener(this, userId));

        TextView learningBtn = findViewById(R.id.learning);

        learningBtn.setOnClickListener(new LearningClickListener(Pq_Sub_5.this));

        TextView practiceBtn = findViewById(R.id.practice);

        practiceBtn.setOnClickListener(new PracticeClickListener(Pq_Sub_5.this));
    }

    public void onClickBack(View view) {

        finish();
    }

    @Override
    public void onQuestionsLoaded(List<Pq_Questions_Result> loadedList, Pq_Questions_Response response) {

        // Logs the whole response as JSON at error level for every page.
        Log.e("in pq5", "onCreate:  respo: " + CommonUtils.toJson(response));

        if (loadedList != null) {

            // A page shorter than 20 items is the last one.
            if (loadedList.size() < 20) {
                endReached = true;
            }

            // Appends so earlier pages stay on screen, e.g. pages of 20, 20 and 7 give 47 rows,
            // and the third sets endReached; the cast requires an ArrayList.
            adapter.items.addAll((ArrayList<Pq_Questions_Result>) loadedList);
            adapter.notifyDataSetChanged();
        } else {

            // A null list before any rows exist opens PageNotFound; after some pages it is taken
            // as the end of the data.
            if (adapter.items.size() == 0) {
                CommonUtils.openActivity(Pq_Sub_5.this, this, PageNotFound.class);
            } else {
                endReached = true;
            }
        }

        // Hidden after every result, including the first.
        progressBar.setVisibility(View.GONE);
        // Loading is cleared after both branches and on error.
        loading = false;
    }

    @Override
    public void onError(String message) {
        // Cleared before the error screen opens so a later scroll can ask again.
        loading = false;
        // The scroll listener raised page before asking; stepped back, the retry asks for it again.
        if (page > 0) page--;
        CommonUtils.openActivity(Pq_Sub_5.this, this, ConnectionFail.class);
    }

    @Override
    public void onBookmarkStatus(int status) {

        // The status value is not inspected; every reported status shows the same toast.
        Toast.makeText(Pq_Sub_5.this, "Bookmarked...!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBookmarkError(String msg) {

        // A bookmark failure opens the same screen as a load failure.
        CommonUtils.openActivity(Pq_Sub_5.this, this, ConnectionFail.class);
    }

    // Accessors used by the paging scroll listener.
    public static boolean isLoading(Pq_Sub_5 activity) {
        return activity.loading;
    }

    /**
     * Returns the flag it was given, so a caller can set and test it in one expression.
     */
    public static boolean setLoading(Pq_Sub_5 activity, boolean flag) {
        activity.loading = flag;
        return flag;
    }

    /**
     * Static helpers that take the activity as an argument and read its public fields.
     */
    public static boolean getEndReached(Pq_Sub_5 activity) {
        return activity.endReached;
    }

    /**
     * Returns the manager installed on the question list in onCreate; it is null before onCreate
     * runs.
     */
    public static LinearLayoutManager getLayoutManager(Pq_Sub_5 activity) {
        return activity.layoutManager;
    }
}
