/*
 * Lists the user's notifications and reloads them when a local broadcast with action task arrives.
 * onCreate binds an empty NotificationAdapter, starts fetchNotifications and sets the unread count
 * in the notif preferences, which NotificationDetails lowers, to zero. fetchNotifications shows
 * the progress bar and asks NotificationPresenter for the list, using the user and institute ids
 * from preferences. The presenter replies through onNotificationsLoaded or onNotificationsError,
 * and both hide the bar. registerTaskReceiver and unregisterTaskReceiver attach and detach the one
 * RefreshReceiver that holds this activity.
 */
package com.alsavia.pscguidance.Home.Notifications;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.main.core.home.notifications.NotificationAdapter;
import app.main.core.home.notifications.NotificationPresenter;
import app.main.core.home.notifications.RefreshReceiver;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.NotificationModel;
import com.alsavia.pscguidance.Model.NotificationResponse;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class Notifications extends BaseActivity implements NotificationPresenter.NotificationListener {
    public CircularProgressBar progressBar;
    public NotificationPresenter notificationPresenter;
    public NotificationAdapter adapter;
    /**
     * Built once with the activity so that the same instance goes to registerReceiver and
     * unregisterReceiver; a different instance would not be removed.
     */
    public BroadcastReceiver refreshReceiver = new RefreshReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        progressBar = findViewById(R.id.circularProgressBar);
        RecyclerView notif = findViewById(R.id.notifRV);
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        notif.setLayoutManager(llm);
        ArrayList<NotificationModel> array = new ArrayList<>();
        adapter = new NotificationAdapter(this, array);
        notif.setAdapter(adapter);

        notificationPresenter = new NotificationPresenter();

        // Runs only after progressBar, adapter and notificationPresenter are assigned, because the
        // fetch and its callbacks use all three.
        fetchNotifications();
        SharedPreferences.Editor editor = getSharedPreferences("notif", MODE_PRIVATE).edit();
        // Opening the list counts every notification as seen, so the count is cleared whether or
        // not the load succeeds.
        editor.putInt("count", 0);
        editor.apply();
    }

    @Override
    public void onNotificationsLoaded(NotificationResponse notificationResponse) {
        progressBar.setVisibility(View.GONE);
        // The response and its model list must both be non-null; if either is missing,
        // PageNotFound opens instead.
        if (notificationResponse != null &&
                notificationResponse.getNotificationModels() != null) {
            adapter.items = notificationResponse.getNotificationModels();
            adapter.notifyDataSetChanged();
        } else CommonUtils.openActivity(this, Notifications.this, PageNotFound.class);
    }

    @Override
    public void onNotificationsError(String errorMessage) {
        progressBar.setVisibility(View.GONE);
        // Finishing before starting ConnectionFail keeps this screen off the back stack, so going
        // back from ConnectionFail skips it.
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    @Override
    public void registerTaskReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("task"));
    }

    @Override
    public void unregisterTaskReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    /**
     * Safe to call repeatedly: each call shows the bar again and sends a fresh request, and
     * missing ids fall back to 0.
     */
    public final void fetchNotifications() {
        progressBar.setVisibility(View.VISIBLE);
        SharedPreferences pref = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = pref.getInt("user_id", 0);
        int instId = pref.getInt("institute_id", 0);
        notificationPresenter.loadNotifications(this, userId, instId);
    }

    public void onClickHome(View view) {
        finish();
    }

    /**
     * Static entry point that lets code holding only a Notifications reference trigger a refetch
     * on that instance.
     */
    public static void reload(Notifications notifications) {
        notifications.fetchNotifications();
    }
}
