/*
 * Shows the institute's contact details by reusing the full home-data request: HomeApi calls back
 * onHomeLoaded or onError, and only app_details is read from the reply, while the events, banners,
 * news and user are ignored.
 */
package com.alsavia.pscguidance.Home.SideMenu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.Model.HomeBanner;
import com.alsavia.pscguidance.Model.HomeCurrentAffairResult;
import com.alsavia.pscguidance.Model.HomeNews;
import com.alsavia.pscguidance.Model.HomeResponse;
import com.alsavia.pscguidance.Model.HomeUser;
import com.alsavia.pscguidance.R;

import java.util.List;

import app.home.HomeApi;

/**
 * The institute's name and number, from the home data's app_details; the call button dials it.
 */
public class ContactUs extends BaseActivity implements HomeApi.HomeListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Ids default to 0 when nothing is stored.
        new HomeApi().loadHome(this, sp.getInt("user_id", 0), sp.getInt("institute_id", 0));
    }

    @Override
    public void onHomeLoaded(List<HomeCurrentAffairResult> events, List<HomeBanner> banners,
                             List<HomeNews> news, HomeUser user, HomeResponse response) {
        String number = response.getApp_details().getNumber();
        ((TextView) findViewById(R.id.institute_name)).setText(response.getApp_details().getApp_name());
        ((TextView) findViewById(R.id.institute_number)).setText(number);
        // ACTION_DIAL fills the dialer with the number but does not place the call; the number is
        // captured once from the reply.
        findViewById(R.id.call_button).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))));
    }

    @Override
    public void onError(String errorMessage) {
        ((TextView) findViewById(R.id.institute_name)).setText(errorMessage);
    }
}
