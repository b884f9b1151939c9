/*
 * Collects a phone number, asks LoginService to send an OTP for it, and moves on to the Otp screen
 * with the number attached as the "phone" extra. The activity passes itself as the service's
 * listener, so onSuccess and onError report the outcome as toasts. On creation it marks the window
 * secure and, when launched with isExpiredUser true, shows ExpiredUserDialog.
 */
package com.alsavia.pscguidance.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.home.ExpiredUserDialog;
import app.login.LoginService;

import com.alsavia.pscguidance.Otp.Otp;
import com.alsavia.pscguidance.R;

public class Login extends AppCompatActivity implements LoginService.LoginListener {

    public EditText phoneInput;
    public String phone;
    public LoginService otpSender;

    public void onClickLogin(View view) {
        phone = phoneInput.getText().toString();

        // Only the character count is checked: "9876543210" passes, while "98765" or an empty
        // field shows the toast and stays on this screen.
        if (phone.length() == 10) {
            otpSender.login(this, phone);

            Intent intent = new Intent(this, Otp.class);
            intent.putExtra("phone", phone);
            finish();
            startActivity(intent);
        } else {
            Toast.makeText(this,"Invalid Phone Number",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        phoneInput = findViewById(R.id.mobile);
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        otpSender = new LoginService();

        // False unless the extra is present and set to true.
        boolean isExpiredUser = getIntent().hasExtra("isExpiredUser") && getIntent().getBooleanExtra("isExpiredUser", false);
        if (isExpiredUser) {
            new ExpiredUserDialog(this).show();
        }
    }

    @Override
    public void onError(String message) {
        // The message argument is not shown; every failure gives the same toast.
        Toast.makeText(this, "Connection failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        Toast.makeText(this, "Otp Sent", Toast.LENGTH_SHORT).show();
    }
}
