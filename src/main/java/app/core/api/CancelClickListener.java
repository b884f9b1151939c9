/*
 * Click handler that finishes the given ExamPopup activity, dismissing it without any other
 * action.
 */
package app.core.api;

import android.view.View;

import com.alsavia.pscguidance.ExamPopup;

/**
 * Closes the issue popup without sending anything.
 */
public class CancelClickListener implements View.OnClickListener {

    public final ExamPopup popup;

    public CancelClickListener(ExamPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.finish();
    }
}
