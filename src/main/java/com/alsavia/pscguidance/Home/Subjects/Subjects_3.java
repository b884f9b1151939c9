/*
 * Pages through the notes of one subject and handles bookmark results from that list. onCreate
 * reads "status" and "sub_id", builds a NotesAdapter for the saved user, secures the window,
 * attaches a NotesScrollListener and requests page 0 from NotesPresenter. The static helpers
 * expose the loading, reachedEnd and layoutManager state to code that receives this activity as an
 * argument. onNotesLoaded appends each page, marks the end on a short or null page and clears
 * loading; errors open ConnectionFail, and a bookmark result shows a toast.
 */
package com.alsavia.pscguidance.Home.Subjects;

import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BookmarkApi;
import app.guidance.core.features.subjects.NotesAdapter;
import app.guidance.core.features.subjects.NotesPresenter;
import app.guidance.core.features.subjects.NotesScrollListener;
import app.util.CommonUtils;

import com.google.gson.Gson;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.NotesResponse;
import com.alsavia.pscguidance.Model.NotesResult;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class Subjects_3 extends BaseActivity implements NotesPresenter.NotesListener, BookmarkApi.BookmarkListener {

    /**
     * page is the index sent with the first request; subId and status are passed to fetchNotes
     * unchanged.
     */
    public int page=0, subId, status;
    /**
     * loading is cleared by both notes callbacks; reachedEnd, once true, is never reset in this
     * class.
     */
    public boolean loading=false, reachedEnd=false;
    public CircularProgressBar progressBar;
    public NotesAdapter notesAdapter;
    public NotesPresenter presenter;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects_3);

        status = getIntent().getIntExtra("status", 0);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // 0 when no user id was saved; the same value goes to the adapter, the scroll listener and
        // the request.
        int userId = sp.getInt("user_id", 0);

        notesAdapter = new NotesAdapter(new ArrayList<NotesResult>(), this, userId);
        presenter = new NotesPresenter();
        RecyclerView recyclerView = findViewById(R.id.subjectsRV);
        // Kept in a field so getLayoutManager can return it after onCreate.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(notesAdapter);

        Window window = Subjects_3.this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        subId = getIntent().getIntExtra("sub_id", 0);

        recyclerView.addOnScrollListener(new NotesScrollListener(this, userId));

        presenter.fetchNotes(this, subId, status, page, userId);
    }

    public void onClickSubjects_2(android.view.View v) {
        finish();
    }

    /**
     * Returns the value it stores, so a caller can set and test the flag in one expression.
     */
    public static boolean setLoading(Subjects_3 subjects_3, boolean value) {
        subjects_3.loading = value;
        return value;
    }

    /**
     * Static accessors take the activity as an argument instead of being instance methods.
     */
    public static LinearLayoutManager getLayoutManager(Subjects_3 subjects_3) {
        return subjects_3.layoutManager;
    }

    public static boolean isLoading(Subjects_3 subjects_3) {
        return subjects_3.loading;
    }

    public static boolean hasReachedEnd(Subjects_3 subjects_3) {
        return subjects_3.reachedEnd;
    }

    @Override
    public void onNotesLoaded(List<NotesResult> notes, NotesResponse response) {
        Gson gson = new Gson();
        gson.toJson(response);
        // A null list counts as the end once some notes are shown, and as not found only when the
        // list is still empty.
        if (notes != null) {
            // a page shorter than 20 notes is the last one
            if (notes.size() < 20) {
                // E.g. a page of 12 notes sets reachedEnd; a page of exactly 20 leaves it false,
                // so one more request can follow and end it with a short or null page.
                reachedEnd = true;
            }
            // Appends instead of replacing, so earlier pages stay; the cast throws if the loader
            // returns a non-ArrayList list.
            notesAdapter.notes.addAll((ArrayList<NotesResult>) notes);
            notesAdapter.notifyDataSetChanged();
        } else {
            if (notesAdapter.notes.size() == 0) {
                CommonUtils.openActivity(Subjects_3.this, Subjects_3.this, PageNotFound.class);
            } else {
                reachedEnd = true;
            }
        }
        // Cleared on every outcome of a load, so a later scroll can request again.
        loading = false;
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onNotesError(String message) {
        // Also cleared on failure; the spinner is left visible.
        loading = false;
        CommonUtils.openActivity(Subjects_3.this, Subjects_3.this, ConnectionFail.class);
    }

    @Override
    public void onBookmarkError(String message) {
        CommonUtils.openActivity(Subjects_3.this, Subjects_3.this, ConnectionFail.class);
    }

    @Override
    public void onBookmarkStatus(int status) {
        // The status value is not read; every call shows the same toast.
        Toast.makeText(Subjects_3.this, "Bookmarked...!", Toast.LENGTH_SHORT).show();
    }
}
