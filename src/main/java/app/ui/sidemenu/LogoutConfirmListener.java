/*
 * Runs the logout once the user confirms in the dialog built by LogoutClickListener, passing that
 * listener's Settings screen.
 */
package app.ui.sidemenu;

import android.content.DialogInterface;

import com.alsavia.pscguidance.Home.SideMenu.Settings;

public class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final LogoutClickListener owner;

    public LogoutConfirmListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Settings.logout(owner.settings);
    }
}
