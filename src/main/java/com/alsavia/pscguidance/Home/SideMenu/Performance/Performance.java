/*
 * Hosts a performance screen whose content area is the frameLayout container. onCreate marks the
 * window secure, shows a PerformanceFragment with no arguments, and wires the daily, weekly and
 * monthly rows to listeners that each receive this activity. Those listeners can reach the public
 * row fields and the static replaceFragment helper.
 */
package com.alsavia.pscguidance.Home.SideMenu.Performance;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.sidemenu.performance.PerformanceDailyClickListener;
import app.ui.sidemenu.performance.PerformanceMonthlyClickListener;
import app.ui.sidemenu.performance.PerformanceWeeklyClickListener;
import app.ui.sidemenu.performance.fragment.PerformanceFragment;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

public class Performance extends BaseActivity {


    public LinearLayout dailyLayout;
    public LinearLayout weeklyLayout;
    public LinearLayout monthlyLayout;

    /**
     * Public and taking a single View, so it fits the form that android:onClick handlers in layout
     * XML need; finishing returns to the previous activity.
     */
    public void onClickHome(View view){
        finish();
    }

    /**
     * Uses replace, so whatever fragment sits in frameLayout is removed first. Plain commit runs
     * asynchronously and throws IllegalStateException if the activity state has already been
     * saved.
     */
    public static void replaceFragment(Performance activity, Fragment fragment) {
        FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);
        // FLAG_SECURE blocks screenshots and blanks this window in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        FrameLayout frameLayout=findViewById(R.id.frameLayout);
        dailyLayout=findViewById(R.id.daily);
        weeklyLayout=findViewById(R.id.weekly);
        monthlyLayout=findViewById(R.id.monthly);
        PerformanceFragment dailyFragment= new PerformanceFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, dailyFragment);
        fragmentTransaction.commit();

        dailyLayout.setOnClickListener(new PerformanceDailyClickListener(this));
        weeklyLayout.setOnClickListener(new PerformanceWeeklyClickListener(this));
        monthlyLayout.setOnClickListener(new PerformanceMonthlyClickListener(this));
    }


}
