/*
 * Shows a paged list of lessons for a subject and class. onCreate asks LessonPresenter for the
 * first page using the intent's sub_id, cls and status and the stored user id. It also hands this
 * activity to a LessonScrollListener on the NestedScrollView, which reads isLoading and isLastPage
 * through the static accessors. Each loaded page is appended to the adapter: a short page, or a
 * null reply after earlier pages, marks the end, while a null first reply opens PageNotFound.
 * Failures, and bookmark errors reported through BookmarkApi, open ConnectionFail.
 */
package com.alsavia.pscguidance.Home.SCERT;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BookmarkApi;
import app.home.modules.content.scert.LearningClickListener;
import app.home.modules.content.scert.LessonAdapter;
import app.home.modules.content.scert.LessonPresenter;
import app.home.modules.content.scert.LessonScrollListener;
import app.home.modules.content.scert.PracticeClickListener;

import app.util.CommonUtils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.SCERTResponse;
import com.alsavia.pscguidance.Model.SCERTResult;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class SCERT_4 extends BaseActivity implements LessonPresenter.LessonView, BookmarkApi.BookmarkListener {
    public LessonPresenter presenter;
    public LessonAdapter adapter;

    public CircularProgressBar progressBar;

    /**
     * This starts at 0 for the first request made in onCreate.
     */
    public int pageNumber = 0;
    public int subjectId;
    public int classId;
    public int status;
    public LinearLayoutManager layoutManager;

    /**
     * onLessonsLoaded and onLessonsFailed clear isLoading. isLastPage is only
     * ever set to true here, never reset.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scert_4);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(CircularProgressBar.VISIBLE);

        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // This is 0 when no user id has been stored, and the same value goes to the adapter, the
        // loader and the scroll listener.
        int user_id = sp.getInt("user_id", 0);

        adapter = new LessonAdapter(new ArrayList<>(), this, this, user_id);
        presenter = new LessonPresenter();
        RecyclerView recyclerView = findViewById(R.id.scert_4RV);
        layoutManager = new LinearLayoutManager(SCERT_4.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // These extras are read before loadLessons below, which needs all three.
        subjectId = getIntent().getIntExtra("sub_id", 0);
        classId = getIntent().getIntExtra("cls", 0);
        status = getIntent().getIntExtra("status", 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        presenter.loadLessons(this, subjectId, classId, pageNumber, status, user_id);

        NestedScrollView nestedScrollView = findViewById(R.id.nestedScroll);
        nestedScrollView.setOnScrollChangeListener(new LessonScrollListener(this, user_id));

        TextView learning = findViewById(R.id.learning);
        learning.setOnClickListener(new LearningClickListener(this));
        TextView practice = findViewById(R.id.practice);
        practice.setOnClickListener(new PracticeClickListener(this));
    }

    // Paging state accessors used by the scroll listener
    public static boolean getIsLoading(SCERT_4 scert_4) {
        return scert_4.isLoading;
    }

    /**
     * This returns the value just assigned, so a caller can set and test it in one expression.
     */
    public static boolean setIsLoading(SCERT_4 scert_4, boolean isLoading) {
        return scert_4.isLoading = isLoading;
    }

    public static boolean getIsLastPage(SCERT_4 scert_4) {
        return  scert_4.isLastPage;
    }

    @Override
    public void onBookmarkStatus(int status) {
        Toast.makeText(this, "Bookmarked...!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBookmarkError(String msg) {
        CommonUtils.openActivity(this, this, ConnectionFail.class);
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onLessonsLoaded(List<SCERTResult> list, SCERTResponse response) {
        // With a page of 20 the flag stays false and another page may follow, while a page of 13,
        // or an empty list, sets it.
        if (list != null) {
            // A page with fewer than 20 items is the last one
            if (list.size() < 20) {
                isLastPage = true;
            }

            // This appends rather than replaces, so pages build up in the order their replies
            // arrive.
            adapter.items.addAll((ArrayList<SCERTResult>) list);
            adapter.notifyDataSetChanged();
        } else {
            // A null reply with nothing shown yet means there are no lessons at all, while after
            // earlier pages it is taken as the end of the list.
            if (adapter.items.size() == 0) {
                CommonUtils.openActivity(this, this, PageNotFound.class);
            } else {
                isLastPage = true;
            }
        }
        progressBar.setVisibility(CircularProgressBar.GONE);
        // The flag is cleared only after the items are added, so isLoading reads true until this
        // page is in the adapter.
        isLoading = false;
    }

    @Override
    public void onLessonsFailed(String message) {
        // The progress bar is left as it is.
        isLoading = false;
        CommonUtils.openActivity(this, this, ConnectionFail.class);
    }
}
