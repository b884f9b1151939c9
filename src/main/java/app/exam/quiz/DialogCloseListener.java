/*
 * Closes the popup: on click it dismisses the window held in owner.levels.popupWindow, read at
 * click time.
 */
package app.exam.quiz;

import android.view.View;

public class DialogCloseListener implements View.OnClickListener {
    public final PopupLevel5Listener owner;

    public DialogCloseListener(PopupLevel5Listener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.levels.popupWindow.dismiss();
    }
}
