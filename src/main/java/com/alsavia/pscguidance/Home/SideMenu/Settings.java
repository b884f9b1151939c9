/*
 * Shows the settings layout and hands this activity to LogoutClickListener for the logout button;
 * the static logout forwards to BaseActivity's logout with false.
 */
package com.alsavia.pscguidance.Home.SideMenu;

import android.os.Bundle;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

import app.ui.sidemenu.LogoutClickListener;

/**
 * The side menu's settings: logout, after its confirm dialog.
 */
public class Settings extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.logout).setOnClickListener(new LogoutClickListener(this));
    }

    /** Ends the session by the user's choice, so Login shows no expired-user notice. */
    public static void logout(Settings settings) {
        settings.logout(false);
    }
}
