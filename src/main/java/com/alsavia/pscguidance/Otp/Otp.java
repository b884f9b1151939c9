/*
 * Activity that collects a four-digit OTP in separate boxes and sends it with the phone number to
 * OtpService, receiving the outcome through the OtpListener callbacks. On success, it stores the
 * user and institute ids (and the token on login) in shared preferences, requests the Firebase
 * instance id, and moves on to OtpVerified. The ready flag lets only one verify or resend request
 * run at a time: a click clears it, and every callback sets it back. A 60-second countdown starts
 * on creation and restarts after a successful resend.
 */
package com.alsavia.pscguidance.Otp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.otp.CallRequestDialog;
import app.otp.OtpBox1Watcher;
import app.otp.OtpBox2Watcher;
import app.otp.OtpBox3Watcher;
import app.otp.OtpCountdownTimer;
import app.otp.OtpCountdownTimerAlt;
import app.otp.OtpService;
import app.otp.OtpTokenCallback;

import com.google.firebase.iid.FirebaseInstanceId;
import com.alsavia.pscguidance.Model.OtpResponse;
import com.alsavia.pscguidance.OtpVerified.OtpVerified;
import com.alsavia.pscguidance.R;

public class Otp extends AppCompatActivity implements OtpService.OtpListener {

    public EditText otpBox1;
    public EditText otpBox2;
    public EditText otpBox3;
    public EditText otpBox4;
    public String phone;
    public TextView resendText;
    public TextView timerText;
    public String enteredOtp;
    public OtpService presenter;
    /**
     * Starts true so the first click goes through; it stays false while a verify or resend request
     * is pending.
     */
    public boolean ready = true;

    @Override
    public void onVerified(boolean isLogin, OtpResponse otpResponse) {
        // A null response counts as a failed verify and only re-enables clicks.
        if (otpResponse != null) {
            int id = otpResponse.getId();
            int instituteId = otpResponse.getInstitute_id();
            SharedPreferences.Editor editor = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).edit();
            editor.putInt("user_id", id);
            editor.putInt("institute_id", instituteId);
            // The token is stored only on login; a sign-up keeps just the two ids.
            if (isLogin) editor.putString("token", otpResponse.getToken());
            editor.apply();

            // The instance-id lookup finishes asynchronously, so the callback gets the user id up
            // front instead of reading it later.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OtpTokenCallback(this, id));

            Intent intent = new Intent(Otp.this, OtpVerified.class);
            intent.putExtra("isLogin", isLogin);
            intent.putExtra("id", otpResponse.getId());
            intent.putExtra("institute_id", otpResponse.getInstitute_id());
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back from OtpVerified does not
            // return to OTP entry.
            finish();
        } else ready = true;
    }

    @Override
    public void onError(String message) {
        // Every service error shows the same toast, whatever the message says.
        ready = true;
        Toast.makeText(Otp.this, "wrong OTP", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSendSuccess() {
        ready = true;
    }

    @Override
    public void onSendError(String message) {
        ready = true;
        Toast.makeText(Otp.this, "Call request failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResendSuccess() {
        ready = true;
        resendText.setVisibility(View.GONE);
        // Restarts a 60-second countdown that ticks each second, like the one started in onCreate.
        new OtpCountdownTimerAlt(this, 60000L, 1000L).start();
    }

    public void onClickVerified(View view) {
        if (ready) {
            ready = false;
            // Any empty box rejects the click and restores ready at once, since no request is
            // sent.
            if (TextUtils.isEmpty(otpBox1.getText()) || TextUtils.isEmpty(otpBox2.getText()) || TextUtils.isEmpty(otpBox3.getText()) || TextUtils.isEmpty(otpBox4.getText())) {
                Toast.makeText(Otp.this, "Please Enter 4 digits otp", Toast.LENGTH_SHORT).show();
                ready = true;
            } else {
                // Box texts are joined in order; for example, boxes holding 4, 7, 0 and 2 give
                // "4702".
                enteredOtp = otpBox1.getText().toString() + otpBox2.getText().toString() + otpBox3.getText().toString() + otpBox4.getText().toString();
                presenter.verifyOtp(this, enteredOtp, phone);
            }
        }
    }

    /**
     * Static accessors hand out the timer and resend views to code that holds only the activity.
     */
    public static TextView getTimerText(Otp otp) {
        return otp.timerText;
    }

    public static TextView getResendText(Otp otp) {
        return otp.resendText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // The phone number must arrive as the "phone" extra, because verify, resend and the call
        // request all send it.
        phone = getIntent().getStringExtra("phone");
        presenter = new OtpService();
        otpBox1 = findViewById(R.id.otp_1);
        otpBox2 = findViewById(R.id.otp_2);
        otpBox3 = findViewById(R.id.otp_3);
        otpBox4 = findViewById(R.id.otp_4);
        // FLAG_SECURE keeps the OTP screen out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        timerText = findViewById(R.id.textview_timer);
        resendText = findViewById(R.id.text_resend);
        // The countdown lasts 60000 ms and ticks every 1000 ms.
        new OtpCountdownTimer(this, 60000L, 1000L).start();
        // Watchers go on the first three boxes only; the fourth box has none.
        otpBox1.addTextChangedListener(new OtpBox1Watcher(this));
        otpBox2.addTextChangedListener(new OtpBox2Watcher(this));
        otpBox3.addTextChangedListener(new OtpBox3Watcher(this));
    }

    public void onOTPCallClick(View view) {
        // This click checks ready but does not clear it; only the dialog is shown here.
        if (ready) new CallRequestDialog(this, phone, this).show();
    }

    public void onResendClick(View view) {
        if (ready) {
            ready = false;
            presenter.resendOtp(this, phone);
        }
    }
}
