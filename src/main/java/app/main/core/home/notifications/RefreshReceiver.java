/*
 * Broadcast receiver tied to one Notifications screen. A message of type 4 reloads that screen's
 * list. Every other type, including a missing extra (read as 0), goes to TaskReceiver's shared
 * handling.
 */
package app.main.core.home.notifications;

import android.content.Context;
import android.content.Intent;

import app.core.api.TaskReceiver;

import com.alsavia.pscguidance.Home.Notifications.Notifications;

/** The "task" receiver of Notifications: a type 4 push reloads the list; type 9 as every screen. */
public class RefreshReceiver extends TaskReceiver {

    public final Notifications notifications;

    public RefreshReceiver(Notifications notifications) {
        super(notifications);
        this.notifications = notifications;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The type is checked before delegating, so TaskReceiver never receives type 4 from this
        // receiver.
        if (intent.getIntExtra("type", 0) == 4) Notifications.reload(notifications);
        else super.onReceive(context, intent);
    }
}
