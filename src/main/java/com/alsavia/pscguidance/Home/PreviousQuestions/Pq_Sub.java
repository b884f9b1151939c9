/*
 * Displays the subject list for previous questions, fetched through SubjectsRepository with this
 * activity as the callback. onCreate wires an empty SubjectAdapter into the RecyclerView before
 * starting the load. onSubjectsLoaded then swaps in the result and hides the spinner. A null list
 * opens the not-found screen, and onError opens the connection-failure screen. User and institute
 * ids come from the "user_and_institute_id" preferences.
 */
package com.alsavia.pscguidance.Home.PreviousQuestions;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.guidance.ui.home.previousquestions.SubjectAdapter;
import app.study.ui.SubjectsRepository;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.SubjectsResponse;
import com.alsavia.pscguidance.Model.SubjectsResult;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Pq_Sub extends BaseActivity implements SubjectsRepository.SubjectsListener, Serializable {

    public CircularProgressBar progressBar;
    public SubjectsRepository loader;
    public RecyclerView subjectsList;
    public SubjectAdapter adapter;
    public int type, level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pq__sub);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        subjectsList = findViewById(R.id.subjectsRV);

        type = getIntent().getIntExtra("type", 0);
        level = getIntent().getIntExtra("level", 0);

        loader = new SubjectsRepository();

        // Both ids default to 0 when not stored; userId goes to the adapter and instituteId to the
        // request.
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);

        int userId = sp.getInt("user_id", 0);
        int instituteId = sp.getInt("institute_id", 0);

        // The level extra is used only by the adapter, while type is used only in the request.
        adapter = new SubjectAdapter(new ArrayList<SubjectsResult>(), Pq_Sub.this, userId, level);

        // A RecyclerView shows no rows without a layout manager, so it is installed before the
        // adapter.
        CommonUtils.setLinearLayoutManager(Pq_Sub.this, RecyclerView.VERTICAL, false, subjectsList);

        CommonUtils.setAdapterAndWindowFlags(subjectsList, adapter, Pq_Sub.this, WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Started last, after the adapter is attached, so the callback finds adapter and
        // progressBar already set.
        loader.loadSubjects(this, 0, type, 0, instituteId);
    }

    public void onClickBack(View view) {

        finish();
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> loadedList, SubjectsResponse response) {

        if (loadedList != null) {
            // Replaces the adapter's list instead of appending; the cast requires the repository
            // to hand back an ArrayList, or a ClassCastException is thrown.
            adapter.items = (ArrayList<SubjectsResult>) loadedList;
            adapter.notifyDataSetChanged();
        } else {
            CommonUtils.openActivity(Pq_Sub.this, this, PageNotFound.class);
        }

        // Reached in both branches; on the onError path the spinner is left as it was.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {

        CommonUtils.openActivity(Pq_Sub.this, this, ConnectionFail.class);
    }

}
