package app.home.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the dialer with the dialog's phone number filled in.
 */
public class CallClickListener implements View.OnClickListener {
    public final ExpireSoonDialog dialog;

    public CallClickListener(ExpireSoonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (ExpireSoonDialog.phoneOf(dialog) != null && ExpireSoonDialog.phoneOf(dialog).length() > 0) {  //if a phone number is available, open the dialer with it
            // ACTION_DIAL only fills in the number; the user still places the call, so no call
            // permission is needed.
            Intent dialNumber = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", ExpireSoonDialog.phoneOf(dialog), null));
            ExpireSoonDialog.contextOf(dialog).startActivity(dialNumber);
        } else {  //if no phone number is available, tell the user
            Toast.makeText(ExpireSoonDialog.contextOf(dialog), "No number provided", Toast.LENGTH_SHORT).show();
        }
    }
}
