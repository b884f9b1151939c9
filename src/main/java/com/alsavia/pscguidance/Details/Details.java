/*
 * Collects a user's name and a referral code, turns the code into an institute id, and registers
 * through RegisterApi. When a token comes back, the institute id and token are saved and Home is
 * opened. A preset referral from Constants skips manual entry. A map screen's result can supply
 * the coordinates sent with the registration.
 */
package com.alsavia.pscguidance.Details;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import app.common.Constants;
import app.register.RegisterApi;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.R;

public class Details extends BaseActivity implements RegisterApi.RegisterListener {

    public RegisterApi presenter;
    public EditText nameInput, referralInput;
    public int instituteId, userId;
    public String selectedLatitude, selectedLongitude, mapAddress, referralCode;
    /**
     * onActivityResult compares incoming results against this request code to recognise the map
     * screen's result.
     */
    public int mapRequestCode = 322;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coordinates are copied only on RESULT_OK and when MapActivity holds a location.
        // Otherwise the earlier values, null at first, are sent.
        if (requestCode == mapRequestCode && resultCode == RESULT_OK) {
            if (MapActivity.location != null) {
                selectedLatitude = MapActivity.latitude;
                selectedLongitude = MapActivity.longitude;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        presenter = new RegisterApi();
        nameInput = findViewById(R.id.name);
        referralInput = findViewById(R.id.referral);
        nameInput.getText().toString();
        // The user id comes from the launching intent and is 0 if the extra is absent.
        userId = getIntent().getIntExtra("id", 0);
        // FLAG_SECURE keeps this screen out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // A preset referral fills in the institute and hides the referral field
        int referralId = Constants.referralInstituteId;
        // A value of 0 means there is no preset. Writing the id into the hidden field lets
        // onClickHome parse it like typed input; for example, a preset 12 becomes "12" and parses
        // back to 12.
        if (referralId != 0) {
            instituteId = referralId;
            referralInput.setText(String.valueOf(instituteId));
            referralInput.setVisibility(View.GONE);
            findViewById(R.id.referralLabel).setVisibility(View.GONE);
        }
    }

    public void onClickHome(View v) {
        referralCode = referralInput.getText().toString();
        boolean referralCorrect = true;
        // Empty or non-numeric text such as "ab12" throws here and marks the code invalid.
        // instituteId then keeps its earlier value, but it is not sent.
        try {
            instituteId = Integer.parseInt(referralCode);
        } catch (NumberFormatException exc) {
            referralCorrect = false;
        }

        // The name is checked before the referral, so a blank name shows its own message even when
        // the code is also bad.
        if (nameInput.getText().length() > 0) {
            if (referralCorrect) {
                presenter.register(this, userId, nameInput.getText().toString(),
                        selectedLatitude,
                        selectedLongitude,
                        mapAddress, "",
                        instituteId
                );
            } else {
                Toast.makeText(Details.this, "Invalid Referral Code", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(Details.this, "Enter your name", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTokenReceived(String token) {
        // Called by RegisterApi on success. The token and institute id go into the same
        // preferences file that logout clears, and Home receives both ids as extras.
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("institute_id", instituteId);
        editor.putString("token", token);
        editor.apply();
        Intent i = new Intent(this, Home.class);
        i.putExtra("institute_id", instituteId);
        i.putExtra("id", userId);
        startActivity(i);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(Details.this, message, Toast.LENGTH_SHORT).show();
    }
}
