/*
 * Turns the result of an answers request into listener calls. A body with a true status goes to
 * onAnswersLoaded with its results and the whole body. A missing body, a false status or a
 * transport failure all go to onLoadError with the same fixed message.
 */
package app.study.ui;

import com.alsavia.pscguidance.Model.QnAResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class QnAResponseCallback implements Callback<QnAResponse> {

    public final AnswerLoader.AnswerListener listener;

    public QnAResponseCallback(AnswerLoader loader, AnswerLoader.AnswerListener listener) {
        this.listener = listener;
    }

    // called with the server response
    @Override
    public void onResponse(Call<QnAResponse> call, Response<QnAResponse> response) {
        final QnAResponse body = response.body();

        // Retrofit gives a null body for non-success HTTP codes, so those also take the error
        // path.
        if (body != null && body.getStatus()) {
            listener.onAnswersLoaded(body.getQnAResults(), body);
        } else {
            listener.onLoadError("Something wrong");
        }
    }

    // called when the request fails
    @Override
    public void onFailure(Call<QnAResponse> call, Throwable t) {
        listener.onLoadError("Something wrong");
    }
}
