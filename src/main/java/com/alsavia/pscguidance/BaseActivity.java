/*
 * Provides the common base for the app's screens: while a screen is in the foreground it listens
 * for local "task" broadcasts through a TaskReceiver, and it offers a logout that wipes stored
 * sign-in data. Subclasses can swap in another receiver by overriding the register and unregister
 * pair, because the lifecycle methods call them.
 */
package com.alsavia.pscguidance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.core.api.TaskReceiver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alsavia.pscguidance.Login.Login;

public class BaseActivity extends AppCompatActivity {
    public BroadcastReceiver receiver = new TaskReceiver(this);


    /**
     * Clears every key in the "user_and_institute_id" preferences and opens Login with the expiry
     * flag. finishAffinity then closes this activity and those below it in the task.
     */
    public void logout(boolean isExpired) {
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        sp.edit().clear().apply();
        Intent i = new Intent(this, Login.class);
        i.putExtra("isExpiredUser", isExpired);
        startActivity(i);
        finishAffinity();
    }


    public void registerTaskReceiver() {
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(receiver, new IntentFilter("task"));
    }

    public void unregisterTaskReceiver() {
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(receiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterTaskReceiver();

    }

    @Override
    public void onResume() {
        // Registering here and unregistering in onPause means only the visible screen reacts to
        // "task" broadcasts, and each register has a matching unregister.
        super.onResume();
        registerTaskReceiver();

    }
}
