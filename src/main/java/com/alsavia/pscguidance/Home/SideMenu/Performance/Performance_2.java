/*
 * Shows the user's performance for one ptype. onCreate reads ptype from the launching intent and
 * user_id from the user_and_institute_id preferences, shows the spinner, highlights the daily
 * indicator and asks PerformancePresenter for data with periodType 1. The presenter answers
 * through the Callback methods. onPerformanceLoaded packs the parent-wise list and the overall
 * result into a new PerformanceFragment placed in frameLayout. Failures open ConnectionFail or
 * PageNotFound on top of this screen. The daily, weekly and monthly rows get listeners built with
 * this activity, which can reach its public fields.
 */
package com.alsavia.pscguidance.Home.SideMenu.Performance;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.ui.sidemenu.performance.Performance2DailyClickListener;
import app.ui.sidemenu.performance.Performance2MonthlyClickListener;
import app.ui.sidemenu.performance.Performance2WeeklyClickListener;
import app.ui.sidemenu.performance.PerformancePresenter;
import app.ui.sidemenu.performance.fragment.PerformanceFragment;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.Performance_ParentWise;
import com.alsavia.pscguidance.Model.Performance_Response;
import com.alsavia.pscguidance.Model.Performance_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

public class Performance_2 extends BaseActivity implements PerformancePresenter.Callback {
    public int userId, ptype;
    public LinearLayout dailyLayout;
    public LinearLayout weeklyLayout;
    public LinearLayout monthlyLayout;
    public View dailyView;
    public View weeklyView;
    public View monthlyView;
    public CircularProgressBar progressBar;
    /**
     * Starts at 1, the value sent with the first request in onCreate and paired with the visible
     * daily indicator.
     */
    public int periodType=1;
    public PerformancePresenter presenter;
    /**
     * Set to empty objects in onCreate so they are non-null before any response;
     * onPerformanceLoaded overwrites both with the response's values.
     */
    public ArrayList<Performance_ParentWise> parentWises;
    public Performance_Result performanceResult;


    @Override
    public void onPerformanceError(String msg) {
        // msg is ignored. ConnectionFail opens on top without finishing this activity, and the
        // spinner stays visible behind it.
        startActivity(new Intent(this, ConnectionFail.class));
    }

    @Override
    public void onPerformanceLoaded(Performance_Response performanceResponse) {
        // Only the response and its result object are checked; the parent-wise list can still be
        // null and is passed to the fragment as it is.
        if (performanceResponse!=null&&performanceResponse.getPerformance_results()!=null) {
        // The cast succeeds only if the response's list is an ArrayList at runtime, as
        // putParcelableArrayList requires; any other List type throws ClassCastException.
        parentWises = (ArrayList<Performance_ParentWise>) performanceResponse.getPerformance_parentWises();
        performanceResult = performanceResponse.getPerformance_results();

        // The spinner is hidden only on this success path; when PageNotFound or ConnectionFail
        // opens, it stays visible.
        progressBar.setVisibility(View.GONE);
        // A fresh fragment is built for each response, so each load carries its own argument
        // bundle instead of updating the fragment already shown.
        Fragment fragment= new PerformanceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("performance",parentWises);
        bundle.putSerializable("result",performanceResult);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameLayout, fragment);
            // The response can arrive after the activity has been destroyed. From API 17, where
            // isDestroyed() exists, the commit is skipped in that case. On older versions it
            // always commits. It can also arrive after the state is saved in the background, so
            // the commit allows state loss.
            if (fragment!=null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
                if(!isDestroyed()){
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
            else if(fragment!=null){

                fragmentTransaction.commitAllowingStateLoss();
            }


        }
        else {
            startActivity(new Intent(this, PageNotFound.class));
        }
    }

    public void onClickBack(View view) {
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_2);
        FrameLayout frameLayout=findViewById(R.id.frameLayout);
        progressBar = findViewById(R.id.circularProgressBar);
        dailyLayout=findViewById(R.id.daily);
        weeklyLayout=findViewById(R.id.weekly);
        monthlyLayout=findViewById(R.id.monthly);
        dailyView=findViewById(R.id.dailyV);
        weeklyView=findViewById(R.id.weeklyV);
        monthlyView=findViewById(R.id.monthlyV);
        presenter=new PerformancePresenter();
        parentWises= new ArrayList<>();
        performanceResult= new Performance_Result();
        // Defaults to 0 when the launching intent carries no ptype extra; the value goes to the
        // presenter unchanged.
        ptype = getIntent().getIntExtra("ptype",0);
       SharedPreferences sharedPreferences=getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        // A missing user_id gives 0, and the request below is sent even then.
        userId = sharedPreferences.getInt("user_id",0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // KITKAT_WATCH is API 20, so this runs from API 21, the level where
        // Window.setStatusBarColor exists.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT_WATCH) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.scert_green));
           int visibility= getWindow().getDecorView().getSystemUiVisibility();
        }
        dailyView.setVisibility(View.INVISIBLE);
        weeklyView.setVisibility(View.INVISIBLE);
        monthlyView.setVisibility(View.INVISIBLE);
        // After these six calls only the daily indicator is visible, which matches the periodType
        // of 1 used for the first request.
        dailyView.setVisibility(View.VISIBLE);
        weeklyView.setVisibility(View.INVISIBLE);
        monthlyView.setVisibility(View.INVISIBLE);
        dailyLayout.setOnClickListener(new Performance2DailyClickListener(this));
        weeklyLayout.setOnClickListener(new Performance2WeeklyClickListener(this));
        monthlyLayout.setOnClickListener(new Performance2MonthlyClickListener(this));
        // Shown just before the request so loading is visible until onPerformanceLoaded hides it.
        progressBar.setVisibility(View.VISIBLE);
        presenter.getPerformance(this,userId,periodType,ptype);
    }
}
