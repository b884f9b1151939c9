/*
 * A click handler that only dismisses the AlertDialog it was built with, leaving the activity
 * open.
 */
package app.guidance.ui.home.preliminary;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Closes the dialog that tells the preliminary test was already attended.
 */
public class PreliLimitListener implements View.OnClickListener {

    public final Activity activity;
    /**
     * The dialog is created before this listener, so it is passed in rather than looked up.
     */
    public final AlertDialog dialog;

    public PreliLimitListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
