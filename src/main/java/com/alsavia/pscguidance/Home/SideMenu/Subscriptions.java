/*
 * Requests the home data for the stored user and institute. When it arrives through the
 * HomeListener callbacks, only the subscription part is shown; the lists and user passed along are
 * ignored.
 */
package com.alsavia.pscguidance.Home.SideMenu;

import android.content.SharedPreferences;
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
 * The user's subscription as the home data gives it: paid or not, and its expiry date.
 */
public class Subscriptions extends BaseActivity implements HomeApi.HomeListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions);
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Both ids default to 0 when the preferences lack them.
        new HomeApi().loadHome(this, sp.getInt("user_id", 0), sp.getInt("institute_id", 0));
    }

    /**
     * Only a payment_status of exactly 0 counts as unpaid; any other value, for example 1 or 2,
     * shows the active text.
     */
    @Override
    public void onHomeLoaded(List<HomeCurrentAffairResult> events, List<HomeBanner> banners,
                             List<HomeNews> news, HomeUser user, HomeResponse response) {
        ((TextView) findViewById(R.id.subscription_status)).setText(response.getPayment_status() == 0
                ? R.string.subscription_unpaid : R.string.subscription_active);
        ((TextView) findViewById(R.id.expiry_date)).setText(response.getExpiryDate());
    }

    /**
     * The error text replaces the status line; the expiry date is left as it was.
     */
    @Override
    public void onError(String errorMessage) {
        ((TextView) findViewById(R.id.subscription_status)).setText(errorMessage);
    }
}
