/*
 * Broadcast receiver for Home that acts on the int extra "type": 4 refreshes the notification
 * count, and 9 compares the broadcast's token with the one saved in the "user_and_institute_id"
 * preferences and calls logout(true) when they differ. Intents without the extra, or with any
 * other type, do nothing.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alsavia.pscguidance.Home.Home;

public class NotificationReceiver extends BroadcastReceiver {
    public final Home home;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("type")) {
            // A type extra that is not an int also reads as the default 0 and is ignored.
            int notiType = intent.getIntExtra("type", 0);
            if (notiType == 4) {
                Home.refreshNotifCount(this.home);
                return;
            } else if (notiType == 9) {
                // The token comes from this broadcast.
                String token = intent.getStringExtra("token");
                SharedPreferences preferences = this.home.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                // If the broadcast has no token, getStringExtra gives null, equals returns
                // false, and logout runs.
                if (!preferences.getString("token", "").equals(token)) {
                    this.home.logout(true);
                    return;
                }
                return;
            }
            return;
        }
        return;
    }

    public NotificationReceiver(Home home) {
        this.home = home;
    }
}
