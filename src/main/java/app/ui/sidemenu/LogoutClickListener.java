/*
 * Asks for confirmation before logging out. A click builds an alert dialog on the Settings screen,
 * and only its positive button passes control to LogoutConfirmListener, which performs the logout.
 */
package app.ui.sidemenu;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.pscguidance.Home.SideMenu.Settings;
import com.alsavia.pscguidance.R;

public class LogoutClickListener implements View.OnClickListener {
    /**
     * The Settings screen serves as the dialog's context and is also the screen handed to the
     * later logout call.
     */
    public final Settings settings;

    public LogoutClickListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.settings);
        // Title, message and buttons are set on the builder
        builder.setTitle("Logout");
        builder.setMessage("Do you want to logout from " + settings.getResources().getString(R.string.app_name) + "?");
        LogoutConfirmListener confirmListener = new LogoutConfirmListener(this);
        builder.setPositiveButton("Logout", confirmListener);
        // A null listener still closes the dialog when Cancel is pressed, and nothing else
        // happens.
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }
}
