package app.exam.quiz;

import android.view.View;

/**
 * Closes the popup opened by the level-8 listener.
 */
public class PopupLevel8CloseListener implements View.OnClickListener {
    public final PopupLevel8Listener parent;

    public PopupLevel8CloseListener(PopupLevel8Listener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Dismisses whichever window levels.popupWindow holds at click time.
        parent.levels.popupWindow.dismiss();
    }
}
