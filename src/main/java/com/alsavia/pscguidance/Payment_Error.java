/*
 * Shows a payment error screen built from the "name" and "number" extras of the launching intent;
 * the number feeds the contact action. It replaces the base "task" receiver with a
 * PaymentErrorReceiver, and navigateToHome opens Home and closes this screen.
 */
package com.alsavia.pscguidance;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.api.ContactClickListener;
import app.core.api.PaymentErrorReceiver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alsavia.pscguidance.Home.Home;

public class Payment_Error extends BaseActivity {
    /**
     * The overrides below register this receiver, so the inherited one is never registered on this
     * screen.
     */
    public BroadcastReceiver taskReceiver = new PaymentErrorReceiver(this);

    @Override
    public void onBackPressed() {
        // Back closes this activity and those below it in the task instead of returning to a
        // previous screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment__error);
        String name = getIntent().getStringExtra("name");
        String number = getIntent().getStringExtra("number");
        TextView nameTV = findViewById(R.id.nameTV);
        nameTV.setText(name);
        LinearLayout bottom = findViewById(R.id.bottom);
        bottom.setOnClickListener(new ContactClickListener(this, number));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void registerTaskReceiver() {
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(taskReceiver, new IntentFilter("task"));
    }

    @Override
    public void unregisterTaskReceiver() {
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(taskReceiver);
    }

    /**
     * Static, taking the activity as its argument. Home starts with no extras, and then this
     * screen finishes.
     */
    public static void navigateToHome(Payment_Error payment_error) {
        SharedPreferences sp = payment_error.getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int instituteId = sp.getInt("institute_id", 0);
        payment_error.startActivity(new Intent(payment_error, Home.class));
        payment_error.finish();
    }
}
