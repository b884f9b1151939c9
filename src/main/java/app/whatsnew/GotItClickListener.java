/*
 * Dismisses the given WhatsNewDialog when its "got it" text is tapped.
 */
package app.whatsnew;

import android.view.View;

public class GotItClickListener implements View.OnClickListener {
    
    public final WhatsNewDialog dialog;

    public GotItClickListener(WhatsNewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
