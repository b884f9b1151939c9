package app.ui.sidemenu;

import android.view.View;

import androidx.appcompat.app.AlertController;

import b.b.a.m_2;

import com.alsavia.pscguidance.Home.SideMenu.Settings;
import com.alsavia.pscguidance.R;

/**
 * Shows a confirmation before logging out. Settings.logout is reached only through
 * LogoutConfirmListener, never straight from this click.
 */
public class LogoutClickListener implements View.OnClickListener {
    public final Settings settings;

    public LogoutClickListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        m_2.a_2 builder = new m_2.a_2(this.settings);
        // Title, message and buttons are written straight into the builder's alert params
        builder.a.f = "Logout";
        // The app name is read from resources on each click.
        builder.a.h = "Do you want to logout from " + settings.getResources().getString(R.string.app_name) + "?";
        LogoutConfirmListener confirmListener = new LogoutConfirmListener(this);
        AlertController.a_2 params = builder.a;
        params.i = "Logout";
        params.k = confirmListener;
        params.l = "Cancel";
        params.n = null;
        builder.b();
    }
}
