/*
 * OK handler of the expired-user dialog that closes the dialog, then finishes the activity the
 * dialog was built with.
 */
package app.home;

import android.view.View;

public class ExpiredDialogOkListener implements View.OnClickListener {
    public final ExpiredUserDialog dialog;

    public ExpiredDialogOkListener(ExpiredUserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        ExpiredUserDialog.activityOf(dialog).finish();
    }
}
