package app.study.ui;

import com.alsavia.pscguidance.Model.QnAResponse;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Handles the retried questions request and reports the same way as QnAResponseCallback.
 */
public class QnAResponseRetryCallback implements d_2<QnAResponse> {

    public final AnswerLoader.AnswerListener listener;

    public QnAResponseRetryCallback(AnswerLoader loader, AnswerLoader.AnswerListener listener) {
        this.listener = listener;
    }

    // called with the server response
    @Override
    public void a(b_2<QnAResponse> call, E<QnAResponse> response) {
        // A missing body and a false status both end in the generic error that a failed request
        // also gets.
        final QnAResponse body = response.b;

        if (body != null && body.getStatus()) {
            listener.onAnswersLoaded(body.getQnAResults(), body);
        } else {
            listener.onLoadError("Something wrong");
        }
    }

    // called when the request fails
    @Override
    public void a(b_2<QnAResponse> call, Throwable t) {
        listener.onLoadError("Something wrong");
    }
}
