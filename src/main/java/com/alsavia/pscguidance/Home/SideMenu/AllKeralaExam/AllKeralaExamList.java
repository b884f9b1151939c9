/*
 * Shows the All-Kerala exam results in a vertical list: onCreate makes an empty adapter, then
 * ExamResultRepository fetches for the stored user and institute and calls back onSuccess or
 * onError. FLAG_SECURE keeps the window out of screenshots and screen recordings.
 */
package com.alsavia.pscguidance.Home.SideMenu.AllKeralaExam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.sidemenu.examlist.ExamResultAdapter;
import app.ui.sidemenu.examlist.ExamResultRepository;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.AllKeralaExamResponse;
import com.alsavia.pscguidance.Model.AllKeralaExamResult;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The All-Kerala (PSC) exams with the user's attend status; a row opens its summary, its rank
 * lists or a practice run.
 */
public class AllKeralaExamList extends BaseActivity implements ExamResultRepository.ExamResultListener {

    public ExamResultAdapter adapter;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_kerala_exam_list);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        progressBar = findViewById(R.id.circularProgressBar);
        // Starts empty so the list can be shown before the request returns; onSuccess swaps in the
        // data.
        adapter = new ExamResultAdapter(new ArrayList<>(), this);
        RecyclerView recyclerView = findViewById(R.id.allKeralaRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Ids default to 0 when nothing is stored.
        new ExamResultRepository().fetchResults(this, sp.getInt("user_id", 0), sp.getInt("institute_id", 0));
    }

    /**
     * Takes a View so it fits a click handler's signature; it only closes the screen.
     */
    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onSuccess(List<AllKeralaExamResult> examResults, AllKeralaExamResponse response) {
        // The bar is hidden in both branches; a null list opens PageNotFound instead of filling
        // the list.
        progressBar.setVisibility(View.GONE);
        if (examResults == null) {
            startActivity(new Intent(this, PageNotFound.class));
            return;
        }
        // The adapter's list is replaced with a copy and redrawn as a whole.
        adapter.results = new ArrayList<>(examResults);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        // The progress bar is left as it is, and this screen stays under ConnectionFail.
        startActivity(new Intent(this, ConnectionFail.class));
    }
}
