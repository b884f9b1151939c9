/*
 * Start-area handler for the level 8 popup. It asks the parent's levels screen to open the
 * today-exam page.
 */
package app.exam.quiz;

import android.view.View;

public class PopupLevel8StartListener implements View.OnClickListener {
    public final PopupLevel8Listener parent;

    public PopupLevel8StartListener(PopupLevel8Listener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.levels.openTodayExamPage();
    }
}
