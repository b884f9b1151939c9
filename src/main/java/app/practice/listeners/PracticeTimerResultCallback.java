/*
 * Retrofit callback that splits a successful practice summary reply into its parts for the
 * listener and maps every other outcome to one error text.
 */
package app.practice.listeners;

import com.alsavia.pscguidance.Model.PracticeSummeryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the parent-wise results, parent summaries, overall result and the whole body to the
 * listener. Any failure, including a null body or false status, shows "Something wrong".
 */
public class PracticeTimerResultCallback implements Callback<PracticeSummeryResponse> {
    public final PracticeApi.PracticeResultListener listener;

    public PracticeTimerResultCallback(PracticeApi practiceApi, PracticeApi.PracticeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<PracticeSummeryResponse> call, Response<PracticeSummeryResponse> response) {
        // Success needs both a body, which Retrofit leaves null on non-2xx replies, and status
        // true.
        if (response.body() != null && response.body().isStatus()) {
            this.listener.showSummary(response.body().getPracticeResult_parentwises(), response.body().getPracticeSummeryParents(), response.body().getPracticeSummeryResult(), response.body());
        } else {
            this.listener.showError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<PracticeSummeryResponse> call, Throwable t) {
        // Reached when no reply arrived or the reply could not be parsed; the user still sees only
        // the fixed text.
        t.getMessage();
        this.listener.showError("Something wrong");
    }
}
