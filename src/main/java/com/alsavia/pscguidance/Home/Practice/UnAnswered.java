/*
 * Lists the questions a user left unanswered in a finished exam. onCreate reads the result and
 * exam ids from the intent and the user id from shared preferences, then asks UnAnsweredLoader to
 * fetch the items. The loader calls back with onResultsLoaded, which fills UnAnsweredAdapter, or
 * with onError, which opens the connection-failure screen. A null list leads to the not-found
 * screen.
 */
package com.alsavia.pscguidance.Home.Practice;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.practice.listeners.UnAnsweredAdapter;
import app.practice.listeners.UnAnsweredLoader;

import app.util.CommonUtils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.UnAnswered_Response;
import com.alsavia.pscguidance.Model.UnAnswered_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class UnAnswered extends BaseActivity implements UnAnsweredLoader.UnAnsweredListener {
    public RecyclerView recyclerView;
    public UnAnsweredLoader loader;
    public UnAnsweredAdapter adapter;
    public String result;
    public String examId;
    public boolean isPsc;
    public int pscExamId;
    public CircularProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_answered);
        // The spinner shows until onResultsLoaded runs. onError leaves this screen for another one
        // instead.
        progressBar=findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        result=getIntent().getStringExtra("result");
        examId=getIntent().getStringExtra("exam_id");
        isPsc=getIntent().getBooleanExtra("isPsc",false);
         pscExamId=getIntent().getIntExtra("psc_exam_id",0);
         recyclerView=findViewById(R.id.unansweredRV);
         loader=new UnAnsweredLoader();
        // Starts empty; onResultsLoaded replaces the items once the loader answers.
        adapter=new UnAnsweredAdapter(new ArrayList<>(),this);
        CommonUtils.setLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false,recyclerView);
        // FLAG_SECURE keeps the questions out of screenshots and the recent-apps preview.
        CommonUtils.setAdapterAndWindowFlags(recyclerView,adapter,this,
                WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        SharedPreferences sp =getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // The user id is 0 when none is stored, and it is passed to the loader unchanged.
        int userId =sp.getInt("user_id",0);
        // Runs after the adapter is attached, because the callback writes straight into
        // adapter.items.
        loader.loadUnAnswered(this,userId,result,examId,isPsc,pscExamId);
    }

    @Override
    public void onResultsLoaded(List<UnAnswered_Result> results,UnAnswered_Response unAnswered_response) {
        if (results!=null){
            // The loader must supply an ArrayList, otherwise this cast throws ClassCastException.
            adapter.items=(ArrayList<UnAnswered_Result>) results;
            adapter.notifyDataSetChanged();
        }
        else {
            CommonUtils.openActivity(UnAnswered.this,UnAnswered.this,PageNotFound.class);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String errorMessage) {
        CommonUtils.openActivity(UnAnswered.this,UnAnswered.this,ConnectionFail.class);
    }
    public void onClickBack(View view)
    {
        finish();
    }
}
