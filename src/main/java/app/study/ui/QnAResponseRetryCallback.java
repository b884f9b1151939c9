/*
 * Passes an answers response to the listener by the same rules as QnAResponseCallback. Results and
 * body reach onAnswersLoaded only when the body exists and reports a true status; every other
 * outcome, including a network failure, calls onLoadError with one fixed message.
 */
package app.study.ui;

import com.alsavia.pscguidance.Model.QnAResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class QnAResponseRetryCallback implements Callback<QnAResponse> {

    public final AnswerLoader.AnswerListener listener;

    public QnAResponseRetryCallback(AnswerLoader loader, AnswerLoader.AnswerListener listener) {
        this.listener = listener;
    }

    // called with the server response
    @Override
    public void onResponse(Call<QnAResponse> call, Response<QnAResponse> response) {
        final QnAResponse body = response.body();

        if (body != null && body.getStatus()) {
            listener.onAnswersLoaded(body.getQnAResults(), body);
        } else {
            listener.onLoadError("Something wrong");
        }
    }

    // called when the request fails
    @Override
    public void onFailure(Call<QnAResponse> call, Throwable t) {
        // The throwable is not passed on, so the listener gets the same message as for a rejected
        // response.
        listener.onLoadError("Something wrong");
    }
}
