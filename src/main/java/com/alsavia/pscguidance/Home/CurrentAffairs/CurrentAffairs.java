/*
 * Shows current-affairs entries in a ViewPager with left and right arrow indicators and a page
 * transformer, and lets the user tap the from and to date areas, which are handled by separate
 * listener classes given this activity. onCreate builds an empty CurrentAffairsPagerAdapter, wires
 * up the date layouts, marks the window secure and attaches the pager before fetching, so the
 * callback always finds pagerAdapter in place. onCurrentAffairsResponse sorts the received list
 * with CurrentAffairsComparator, stores it in the adapter and refreshes it. A null list leads to
 * PageNotFound, and showError leads to ConnectionFail.
 */
package com.alsavia.pscguidance.Home.CurrentAffairs;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.util.CommonUtils;
import app.guidance.ui.home.currentaffairs.CurrentAffairsComparator;
import app.guidance.ui.home.currentaffairs.CurrentAffairsFetcher;
import app.guidance.ui.home.currentaffairs.CurrentAffairsPagerAdapter;
import app.guidance.ui.home.currentaffairs.FromDateClickListener;
import app.guidance.ui.home.currentaffairs.ToDateClickListener;
import app.pager.transform.PageTransformer;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.Current_Affairs_Response;
import com.alsavia.pscguidance.Model.Current_Affairs_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;
import com.brideno.viewpagerarrowindicator.library.ViewPagerArrowIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CurrentAffairs extends BaseActivity implements CurrentAffairsFetcher.CurrentAffairsCallback {

    public TextView fromDateText, toDateText;
    public DatePickerDialog datePickerDialog;
    public String fromDate, toDate;
    public CurrentAffairsFetcher currentAffairsFetcher;
    public CurrentAffairsPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public RelativeLayout fromLayout, toLayout;
    public ViewPagerArrowIndicator arrowIndicator;

    @Override
    public void showError(String error) {
        CommonUtils.openActivity(this, CurrentAffairs.this, ConnectionFail.class);
    }

    @Override
    public void onCurrentAffairsResponse(List<Current_Affairs_Result> results, Current_Affairs_Response response) {

        Log.e("TAG-------", "successResponse: " + CommonUtils.toJson(response));
        if (results != null) {
            // The adapter keeps a reference to this same list rather than a copy, sorted before it
            // is shown. The callback must pass an ArrayList, or the cast throws.
            Collections.sort(results, new CurrentAffairsComparator(CurrentAffairs.this));
            pagerAdapter.resultList = (ArrayList<Current_Affairs_Result>) results;
            pagerAdapter.notifyDataSetChanged();
        } else
            CommonUtils.openActivity(this, CurrentAffairs.this, PageNotFound.class);
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs);
        currentAffairsFetcher = new CurrentAffairsFetcher();
        // The adapter starts with empty lists and holds a reference to the activity, so the pager
        // shows no pages until the first response replaces resultList.
        pagerAdapter = new CurrentAffairsPagerAdapter(new ArrayList<Current_Affairs_Result>(), new ArrayList<>(), CurrentAffairs.this);
        viewPager = findViewById(R.id.currentRV);


        //<<<<<<<<<< DateFilter >>>>>>>>>>

        fromDateText = findViewById(R.id.from);
        // TYPE_NULL stops the soft keyboard from opening for the text view. The date is entered
        // through the click listeners set on fromLayout and toLayout, not by typing.
        fromDateText.setInputType(InputType.TYPE_NULL);
        fromLayout = findViewById(R.id.fromLayout);
        toLayout = findViewById(R.id.toLayout);
        fromLayout.setOnClickListener(new FromDateClickListener(this));

        toDateText = findViewById(R.id.to);
        toDateText.setInputType(InputType.TYPE_NULL);
        toLayout.setOnClickListener(new ToDateClickListener(this));
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        //<<<<<<<<<<<Fetch Data>>>>>>>>>>
        viewPager.setAdapter(pagerAdapter);
        arrowIndicator = findViewById(R.id.viewPagerArrowIndicator);
        arrowIndicator.setArrowIcons(R.drawable.left,R.drawable.right);
        arrowIndicator.attachTo(viewPager);
        viewPager.setPageTransformer(true, new PageTransformer());
        // Both dates are passed as null for the first load, before the user has picked a range.
        // The response comes back in onCurrentAffairsResponse.
        currentAffairsFetcher.fetch(CurrentAffairs.this, null, null);
    }

}
