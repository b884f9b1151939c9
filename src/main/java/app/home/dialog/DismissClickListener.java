/*
 * Closes the given expiry dialog when its bound view is clicked; the dialog attaches it to its
 * remind-later button.
 */
package app.home.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final ExpireSoonDialog dialog;

    public DismissClickListener(ExpireSoonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
