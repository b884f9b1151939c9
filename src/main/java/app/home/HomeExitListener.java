/*
 * Dialog button handler that finishes Home and the activities below it with the same affinity,
 * whichever button was pressed.
 */
package app.home;

import android.content.DialogInterface;

import com.alsavia.pscguidance.Home.Home;

public class HomeExitListener implements DialogInterface.OnClickListener {
    public final Home home;

    public HomeExitListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        home.finishAffinity();
    }
}
