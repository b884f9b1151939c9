/*
 * Dismisses the window stored in owner.levels.popupWindow at click time, which the latest
 * ExamPopupClickListener click set.
 */
package app.exam.quiz;

import android.view.View;

public class PopupCloseListener implements View.OnClickListener {
    public final ExamPopupClickListener owner;

    public PopupCloseListener(ExamPopupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.levels.popupWindow.dismiss();
    }
}
