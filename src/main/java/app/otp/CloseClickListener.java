/*
 * Dismisses the CallRequestDialog it holds when the view is clicked, without sending any request.
 */
package app.otp;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final CallRequestDialog dialog;

    public CloseClickListener(CallRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
