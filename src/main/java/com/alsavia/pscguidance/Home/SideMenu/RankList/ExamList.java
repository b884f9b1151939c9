/*
 * Loads an exam list for the current user and institute into a vertical RecyclerView. onCreate
 * shows the spinner, reads user_id and institute_id from the user_and_institute_id preferences,
 * and attaches an ExamListAdapter holding an empty list. It then asks ExamListPresenter for data,
 * and the presenter answers through onExamListLoaded or onExamListError.
 */
package com.alsavia.pscguidance.Home.SideMenu.RankList;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.sidemenu.ranklist.ExamListAdapter;
import app.ui.sidemenu.ranklist.ExamListPresenter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.ExamListResponse;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

public class ExamList extends BaseActivity implements ExamListPresenter.Callback {


    /**
     * Public with a single View parameter, the form android:onClick in layout XML needs; finishing
     * returns to the previous screen.
     */
    public void onClickHome(View view){
        finish();
    }
    public ExamListPresenter presenter;
    public RecyclerView recyclerView;
    public ExamListAdapter adapter;
    public int userId;
    public int instituteId;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        progressBar=findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        SharedPreferences sharedPreferences=getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        userId = sharedPreferences.getInt("user_id",0);
        instituteId=sharedPreferences.getInt("institute_id",0);
        presenter= new ExamListPresenter();
        // The adapter starts empty so the RecyclerView can be attached before any response
        // arrives; onExamListLoaded later swaps in the real items.
        adapter = new ExamListAdapter(new ArrayList<>(),this);
        recyclerView=findViewById(R.id.todayitemsRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // getInt returns 0 for an absent key. When either id is missing, no request is made and
        // nothing hides the spinner shown above.
        if(userId!=0&&instituteId!=0) {
            presenter.getExamList(this, userId, instituteId);
        }

    }

    @Override
    public void onExamListError(String msg) {
        // Opens ConnectionFail on top without finishing this activity or hiding the spinner; msg
        // is not used.
        startActivity(new Intent(this, ConnectionFail.class));

    }

    @Override
    public void onExamListLoaded(ExamListResponse examListResponse) {
        // Hidden before the null check, so it also disappears when PageNotFound opens.
        progressBar.setVisibility(View.GONE);
        if (examListResponse.getExamListResults()!=null) {
            // The response's list goes straight into the adapter's public items field through a
            // raw cast, so the adapter holds that same list object. notifyDataSetChanged then
            // rebinds every row.
            adapter.items = (ArrayList) examListResponse.getExamListResults();
            adapter.notifyDataSetChanged();
        }
        else {
            startActivity(new Intent(this, PageNotFound.class));
        }
    }
}
