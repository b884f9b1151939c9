/*
 * Dismisses the given WhatsNewDialog when the dialog's close icon is tapped.
 */
package app.whatsnew;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final WhatsNewDialog dialog;

    public CloseClickListener(WhatsNewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
