/*
 * Click handler for Payment_Error's contact bar. It opens the system dialler with the given number
 * filled in, or shows a short toast when no number was supplied.
 */
package app.core.api;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.alsavia.pscguidance.Payment_Error;

/**
 * Opens the dialler with the institute's number from Payment_Error's contact bar.
 */
public class ContactClickListener implements View.OnClickListener {

    public final Payment_Error activity;
    public final String number;

    public ContactClickListener(Payment_Error activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        // Null and empty numbers both take the toast branch.
        if (number != null && number.length() > 0) {
            // ACTION_DIAL only fills in the dialler; the user still has to place the call.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
        } else {
            Toast.makeText(activity, "No number provided", Toast.LENGTH_SHORT).show();
        }
    }
}
