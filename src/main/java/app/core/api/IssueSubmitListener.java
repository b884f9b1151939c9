/*
 * On click, reads the popup's issue field at that moment and hands it to the popup presenter's
 * loadIssue. The call also carries the user id, the fixed type and the popup's conId, and passes
 * the popup as the listener that hears the outcome.
 */
package app.core.api;

import android.view.View;
import android.widget.EditText;

import com.alsavia.pscguidance.ExamPopup;

/**
 * Sends the typed issue for the popup's question; the popup hears the outcome as the listener.
 */
public class IssueSubmitListener implements View.OnClickListener {

    public final ExamPopup popup;
    /**
     * Its text is read at click time, not at construction, so edits up to the click are sent.
     */
    public final EditText issueText;
    public final int userId;
    /**
     * Fixed when the listener is built and passed through unchanged on every click.
     */
    public final int type;

    public IssueSubmitListener(ExamPopup popup, EditText issueText, int userId, int type) {
        this.popup = popup;
        this.issueText = issueText;
        this.userId = userId;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // IssueApi sends its third argument as the type and its fourth as the question id.
        popup.presenter.loadIssue(popup, userId, type, popup.conId, issueText.getText().toString());
    }
}
