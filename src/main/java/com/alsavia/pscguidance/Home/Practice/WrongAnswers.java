/*
 * Lists the questions a user answered wrongly in a finished exam. onCreate reads the result and
 * exam ids plus the PSC fields from the intent and the user id from shared preferences, then asks
 * WrongAnswersLoader to fetch them. Results come back through onResultsLoaded into
 * WrongAnswersAdapter. A null list opens the not-found screen, and onError opens the
 * connection-failure screen.
 */
package com.alsavia.pscguidance.Home.Practice;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.practice.listeners.WrongAnswersAdapter;
import app.practice.listeners.WrongAnswersLoader;

import app.util.CommonUtils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.WrongAns_Response;
import com.alsavia.pscguidance.Model.WrongAns_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class WrongAnswers extends BaseActivity implements WrongAnswersLoader.WrongAnswersListener {
    public RecyclerView recyclerView;
    public WrongAnswersLoader loader;
    public WrongAnswersAdapter adapter;
    public String result,examId;
    public CircularProgressBar progressBar;
    public int pscExamId;
    public boolean isPsc;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_answers);
        progressBar=findViewById(R.id.circularProgressBar);
        // The spinner stays visible until onResultsLoaded hides it, whether or not data arrived.
        progressBar.setVisibility(View.VISIBLE);
        // Created empty first so it can be attached to the list before any data exists.
        adapter=new WrongAnswersAdapter(new ArrayList<>(),this);
         result=getIntent().getStringExtra("result");
         examId=getIntent().getStringExtra("exam_id");
         pscExamId=getIntent().getIntExtra("psc_exam_id",0);
         isPsc=getIntent().getBooleanExtra("isPsc",false);
        // FLAG_SECURE keeps the answers out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
         recyclerView=findViewById(R.id.wrongAnswersRV);
         loader=new WrongAnswersLoader();
        recyclerView.setAdapter(adapter);
        CommonUtils.setLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false,recyclerView);
        SharedPreferences sp =getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // The user id defaults to 0 when none is stored.
        int userId =sp.getInt("user_id",0);
        // Issued last, so the callback finds the adapter already attached to the list.
        loader.loadWrongAnswers(this,userId,result,examId,isPsc,pscExamId);
    }

    @Override
    public void onResultsLoaded(List<WrongAns_Result> results, WrongAns_Response respons) {
        if (results!=null){
            // The loader must deliver an ArrayList, otherwise this cast throws ClassCastException.
            adapter.items=(ArrayList<WrongAns_Result>) results;
            adapter.notifyDataSetChanged();
        }
        else {
            CommonUtils.openActivity(WrongAnswers.this,WrongAnswers.this,PageNotFound.class);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String errorMessage) {
        CommonUtils.openActivity(WrongAnswers.this,WrongAnswers.this,ConnectionFail.class);
    }
    public void onClickBack(View view)
    {
        finish();
    }
}
