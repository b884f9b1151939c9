/*
 * Handles BaseActivity's "task" broadcasts and ignores every type other than 9. It compares the
 * broadcast token with the one stored in the user_and_institute_id preferences. A mismatch logs
 * the user out; a match does nothing.
 */
package app.core.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alsavia.pscguidance.BaseActivity;

/**
 * The "task" receiver of BaseActivity screens: a type 9 broadcast whose token differs from the
 * stored one logs the user out.
 */
public class TaskReceiver extends BroadcastReceiver {

    public final BaseActivity activity;

    public TaskReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing type extras read as 0 and are ignored.
        if (intent.getIntExtra("type", 0) == 9) {
            String token = intent.getStringExtra("token");
            String currentToken = activity.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE)
                    .getString("token", "");
            // A missing token extra is null and never equals the stored string, so it also logs
            // out.
            if (!currentToken.equals(token)) {
                activity.logout(true);
            }
        }
    }
}
