package app.study.ui;

import com.alsavia.pscguidance.Model.QnAResponse;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Maps the questions response onto the answer listener, with one listener call per callback.
 */
public class QnAResponseCallback implements d_2<QnAResponse> {

    public final AnswerLoader.AnswerListener listener;

    public QnAResponseCallback(AnswerLoader loader, AnswerLoader.AnswerListener listener) {
        this.listener = listener;
    }

    // called with the server response
    @Override
    public void a(b_2<QnAResponse> call, E<QnAResponse> response) {
        // No body or a false status gives the same generic error as a failed request.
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
