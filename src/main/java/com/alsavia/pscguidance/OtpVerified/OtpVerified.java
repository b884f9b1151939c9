/*
 * Short interstitial screen shown after a successful OTP check. It reads the login flag and ids
 * from its intent and, one second later, posts a VerifiedRunnable built with this activity.
 * openNextScreen sends a login to Home and a new registration to Details, passing both ids along.
 */
package com.alsavia.pscguidance.OtpVerified;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.verified.VerifiedRunnable;

import com.alsavia.pscguidance.Details.Details;
import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.R;

public class OtpVerified extends AppCompatActivity {

    public boolean isLogin;
    public int userId;
    public int instituteId;

    /**
     * The isLogin, userId and instituteId fields must be filled by onCreate before this runs.
     */
    public void openNextScreen() {
        Intent intent;
        if (isLogin) {
            intent = new Intent(OtpVerified.this, Home.class);
        } else {
            intent = new Intent(OtpVerified.this, Details.class);
        }
        intent.putExtra("id", userId);
        intent.putExtra("institute_id", instituteId);
        // Calling finish before startActivity still opens the next screen, and it keeps this
        // screen out of the back stack.
        finish();
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verified);
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        // Missing extras fall back to false, 0 and -1.
        userId = getIntent().getIntExtra("id", 0);
        instituteId = getIntent().getIntExtra("institute_id", -1);
        // The Handler is bound to the main looper, because onCreate runs there, so the runnable
        // runs on the UI thread.
        new Handler().postDelayed(new VerifiedRunnable(this), 1000L);
    }

}
