/*
 * Shows a paged list of exam history entries under the title "Today's Exam". onCreate requests
 * page 0 from ExamHistoryLoader and attaches ExamListScrollListener. That listener reads and
 * updates the paging flags through the static accessors. onHistoryLoaded appends each batch to the
 * adapter, marks the end of the list when a batch is short or empty, and clears the loading flag.
 */
package com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.melvador.ui.ExamHistoryAdapter;
import com.app.core.home.menu.oldexam.ExamHistoryLoader;
import app.melvador.ui.ExamListScrollListener;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.ExamHistoryDetails_Model;
import com.alsavia.pscguidance.Model.ExamHistoryResponse;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class MelvaDorList extends BaseActivity implements ExamHistoryLoader.HistoryListener {

    public TextView titleText;
    public CircularProgressBar progressBar;

    public LinearLayoutManager layoutManager;

    public ExamHistoryLoader historyLoader;

    public ExamHistoryAdapter examHistoryAdapter;

    /**
     * Page index passed with the first request; it starts at 0 for each new activity.
     */
    public int page = 0;

    /**
     * loading is true while a request is outstanding and is cleared in onHistoryLoaded;
     * reachedEnd, once set, is never cleared here.
     */
    public boolean loading = false;
    public boolean reachedEnd = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_exam_list);

        titleText = findViewById(R.id.title);
        titleText.setText("Today's Exam");

        progressBar = findViewById(R.id.circularProgressBar);

        historyLoader = new ExamHistoryLoader();
        // The adapter starts empty and only ever grows through addAll in onHistoryLoaded.
        examHistoryAdapter = new ExamHistoryAdapter(new ArrayList<>(),this,1);
        RecyclerView examRV = findViewById(R.id.examHistoryRV);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        examRV.setLayoutManager(layoutManager);
        examRV.setAdapter(examHistoryAdapter);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // userId and campusId default to 0 when they are not stored.
        int userId = sharedPreferences.getInt("user_id", 0);
        int campusId = sharedPreferences.getInt("institute_id", 0);
        historyLoader.loadHistory(this, userId, 1, page, campusId);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // The scroll listener is added after the first request and gets the same user and campus
        // ids.
        examRV.addOnScrollListener(new ExamListScrollListener(this, userId, campusId));

    }

    /** Static accessors over the paging state for ExamListScrollListener. */
    public static boolean isLoading(MelvaDorList list) {
        return list.loading;
    }

    public static boolean isReachedEnd(MelvaDorList list) {
        return list.reachedEnd;
    }

    public static LinearLayoutManager getLayoutManager(MelvaDorList list) {
        return list.layoutManager;
    }

    public static void setLoading(MelvaDorList list, boolean loading) {
        list.loading = loading;
    }

    public static CircularProgressBar getProgressBar(MelvaDorList list) {
        return list.progressBar;
    }

    public void onClickBack(View v) {
        finish();
    }

    @Override
    public void onError(String message) {
        startActivity(new Intent(this, ConnectionFail.class));
    }

    @Override
    public void onHistoryLoaded(List<ExamHistoryDetails_Model> results, ExamHistoryResponse responseData) {
        if (results != null) {
            // A full page is 20 rows, so 13 rows mark the end. Exactly 20 rows leave reachedEnd
            // false, so the next fetch may come back null and mark the end through the else
            // branch.
            if (results.size() < 20) {
                reachedEnd = true;
            }
            ArrayList<ExamHistoryDetails_Model> newItems = (ArrayList<ExamHistoryDetails_Model>) results;
            examHistoryAdapter.items.addAll(newItems);
            examHistoryAdapter.notifyDataSetChanged();
        } else {
            // A null result with nothing shown yet opens PageNotFound; after earlier pages it just
            // ends paging.
            if (examHistoryAdapter.items.size() == 0) {
                startActivity(new Intent(this, PageNotFound.class));
            } else {
                reachedEnd = true;
            }
        }
        // Runs on both branches, so the spinner is hidden and another load can start after any
        // reply.
        progressBar.setVisibility(View.GONE);
        loading = false;
    }
}
