/*
 * Handles Payment_Error's "task" broadcasts and ignores every type other than 9. It compares the
 * broadcast token with the one stored in the user_and_institute_id preferences. A mismatch logs
 * the user out; a match sends the screen to Home.
 */
package app.core.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alsavia.pscguidance.Payment_Error;

/**
 * Payment_Error's "task" receiver: a type 9 broadcast with another session's token logs the user
 * out; with this session's token the account changed here, so Home opens and checks it again.
 */
public class PaymentErrorReceiver extends BroadcastReceiver {

    public final Payment_Error activity;

    public PaymentErrorReceiver(Payment_Error activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a type extra reads as 0 and is ignored.
        if (intent.getIntExtra("type", 0) == 9) {
            String currentToken = activity.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE)
                    .getString("token", "");
            // A broadcast with no token gives null here, which never equals a string, so it logs
            // out.
            if (!currentToken.equals(intent.getStringExtra("token"))) {
                activity.logout(true);
            } else {
                // Static helper on Payment_Error, given the activity that owns this receiver.
                Payment_Error.navigateToHome(activity);
            }
        }
    }
}
