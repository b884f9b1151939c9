/*
 * Handles the answer to a practice summary request. A body with a true status is split into
 * parent-wise results, summary parents and the overall result for the listener; anything else
 * gives an error.
 */
package app.practice.listeners;

import com.alsavia.pscguidance.Model.PracticeSummeryResponse;

public class PracticeSummaryReloadCallback implements retrofit2.Callback<PracticeSummeryResponse> {

    public final PracticeApi.PracticeResultListener listener;

    public PracticeSummaryReloadCallback(PracticeApi api, PracticeApi.PracticeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(retrofit2.Call<PracticeSummeryResponse> call, retrofit2.Response<PracticeSummeryResponse> response) {

        PracticeSummeryResponse data = response.body();
        // The body is null when the HTTP status is not successful, and it is checked before
        // isStatus() is called, so no NullPointerException is thrown here.
        if (data != null && data.isStatus()) {
            listener.showSummary(
                    data.getPracticeResult_parentwises(),
                    data.getPracticeSummeryParents(),
                    data.getPracticeSummeryResult(),
                    data
            );
        } else {
            listener.showError("Something wrong");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<PracticeSummeryResponse> call, Throwable t) {

        String msg = t.getMessage();
        // Network or conversion failures end in the same generic message as an unsuccessful
        // response.
        listener.showError("Something wrong");
    }
}
