/*
 * Shows the subject-wise breakdown of a practice result as a list, one level of the subject tree
 * per screen. onCreate reads the exam and parent ids from the intent and the user id from shared
 * preferences, builds an empty SummaryAdapter and asks SubSubDetailsPresenter to load the children
 * of parent_id. The presenter answers through showSubResults or showError. Tapping a subject opens
 * another copy of this activity with that subject's id as the new parent_id, so each level sits on
 * the back stack above the one before it.
 */
package com.alsavia.pscguidance.Home.Practice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.practice.listeners.SubSubDetailsPresenter;
import app.practice.listeners.SummaryAdapter;

import app.util.CommonUtils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.Subwise_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class PracticeSummerySub_Subwise extends BaseActivity implements
        SubSubDetailsPresenter.SubSubDetailsView, SummaryAdapter.SubjectSelectListener {
    public RecyclerView subsRecyclerView;
    public SubSubDetailsPresenter subwiseLoader;
    public SummaryAdapter adapter;
    public String result, examId;
    public TextView titleText;
    public int pscExamId;
    public boolean isPsc;
    public CircularProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_summery_sub__subwise);
        subsRecyclerView = findViewById(R.id.subsRV);
        titleText=findViewById(R.id.title);
        progressBar = findViewById(R.id.circularProgressBar);
        // 0 when the extra is absent, which marks the top level; a drilled-down screen always
        // carries a subject id here.
        int parent_id=getIntent().getIntExtra("parent_id",0);
         pscExamId=getIntent().getIntExtra("psc_exam_id",0);
        examId=getIntent().getStringExtra("exam_id");
        isPsc=getIntent().getBooleanExtra("isPsc",false);
        if (isPsc==true)
        {
            titleText.setText("");
        }
        result=getIntent().getStringExtra("result");
        // The user id defaults to 0 when nothing is stored under "user_id" and is sent with every
        // load.
        SharedPreferences sp =getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int userId =sp.getInt("user_id",0);

        subwiseLoader=new SubSubDetailsPresenter();


        // The (parent_id > 0) flag tells the adapter whether this screen is a sub-level (true) or
        // the top level (false).
        adapter=new SummaryAdapter(new ArrayList<>(),this,(parent_id>0)
                ,this,userId,examId,isPsc,pscExamId);
        CommonUtils.setLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false,subsRecyclerView);
        // FLAG_SECURE keeps the list out of screenshots and the recent-apps preview.
        CommonUtils.setAdapterAndWindowFlags(subsRecyclerView,adapter,this,
                WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        // The load starts only after the adapter exists, because showSubResults writes straight
        // into adapter.subjects.
        subwiseLoader.loadSubSubDetails(this,examId
                ,parent_id,userId,isPsc,pscExamId);
    }
    public void onClickHome(View view)
    {
        finish();
    }

    @Override
    public void showSubResults(List<Subwise_Result> results) {
        // The spinner is hidden whether or not data arrived, since a null list leads to the
        // not-found screen instead.
        progressBar.setVisibility(View.GONE);
        if (results!=null){
            adapter.subjects=results;
            adapter.notifyDataSetChanged();
        }
        else {
            CommonUtils.openActivity(PracticeSummerySub_Subwise.this,PageNotFound.class);
        }
    }

    @Override
    public void showError(String error) {
        CommonUtils.openActivity(this,PracticeSummerySub_Subwise.this,ConnectionFail.class);
    }

    @Override
    public void onSubjectSelected(int id) {
        Intent intent=new Intent(this,PracticeSummerySub_Subwise.class);
        intent.putExtra("exam_id",examId);
        intent.putExtra("parent_id", id);
        intent.putExtra("result",result);
        intent.putExtra("isPsc",isPsc);
        intent.putExtra("psc_exam_id",pscExamId);
        startActivity(intent);
    }


}
