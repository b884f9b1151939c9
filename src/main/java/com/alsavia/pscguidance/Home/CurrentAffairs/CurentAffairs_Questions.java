/*
 * Shows a vertical list of current-affairs questions. onCreate creates the adapter with two empty
 * lists, attaches it to the RecyclerView, and only then asks CurrentAffairsFetcher for questions,
 * passing this activity as the callback. When onQuestionsResponse arrives, the adapter's result
 * and question lists are replaced with the received ones and the list is redrawn. A null result
 * list instead leads to PageNotFound, and showError leads to ConnectionFail.
 */
package com.alsavia.pscguidance.Home.CurrentAffairs;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import app.guidance.ui.home.currentaffairs.QuestionsAdapter;
import app.guidance.ui.home.currentaffairs.CurrentAffairsFetcher;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.Current_Afairs_Questions;
import com.alsavia.pscguidance.Model.Current_Affairs_Response;
import com.alsavia.pscguidance.Model.Current_Affairs_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class CurentAffairs_Questions extends BaseActivity implements CurrentAffairsFetcher.QuestionsCallback {

    public RecyclerView questionsRecycler;
    public CurrentAffairsFetcher questionsFetcher;
    public QuestionsAdapter questionsAdapter;

    @Override
    public void showError(String message) {
        CommonUtils.openActivity(this, CurentAffairs_Questions.this, ConnectionFail.class);
    }

    @Override
    public void onQuestionsResponse(List<Current_Affairs_Result> results, List<Current_Afairs_Questions> questions, Current_Affairs_Response response) {
        Log.e("TAG", "onCASuccess: respo: " + CommonUtils.toJson(response));
        // Only results is checked for null; questions is assigned as received. Both raw casts need
        // the callback to pass ArrayList instances.
        if (results != null) {
            questionsAdapter.resultList = (ArrayList) results;
            questionsAdapter.questionList = (ArrayList) questions;
            questionsAdapter.notifyDataSetChanged();
        } else
            CommonUtils.openActivity(this, CurentAffairs_Questions.this, PageNotFound.class);
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curent_affairs__questions);
        questionsAdapter = new QuestionsAdapter(new ArrayList<Current_Affairs_Result>(), new ArrayList<Current_Afairs_Questions>());
        questionsFetcher = new CurrentAffairsFetcher();
        questionsRecycler = findViewById(R.id.current_qRV);
        CommonUtils.setLinearLayoutManager(CurentAffairs_Questions.this, RecyclerView.VERTICAL, false, questionsRecycler);
        questionsRecycler.setAdapter(questionsAdapter);
        // The request is sent last, after the adapter is attached, because the callback writes
        // straight into questionsAdapter. The date range is fixed here rather than read from user
        // input.
        questionsFetcher.fetch(CurentAffairs_Questions.this, "26-04-2020", "27-04-2020");
        Log.e("TAG", "onCreate: caq ok");

    }
}
