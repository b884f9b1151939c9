/*
 * Retrofit callback for a summary response: it shows the summary when the body exists and reports
 * success, and otherwise sends a generic error to the listener.
 */
package app.practice.listeners;

import com.alsavia.pscguidance.Model.PracticeSummeryResponse;

public class PracticeSummaryRetryCallback implements retrofit2.Callback<PracticeSummeryResponse> {
    public final PracticeApi.PracticeResultListener listener;

    public PracticeSummaryRetryCallback(PracticeApi api, PracticeApi.PracticeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(retrofit2.Call<PracticeSummeryResponse> call, retrofit2.Response<PracticeSummeryResponse> response) {
        PracticeSummeryResponse data = response.body();
        // A missing body, which Retrofit gives for error codes, is handled the same way as a body
        // whose status is false.
        if (data != null && data.isStatus()) {
            listener.showSummary(data.getPracticeResult_parentwises(), data.getPracticeSummeryParents(),
                    data.getPracticeSummeryResult(), data);
        } else {
            listener.showError("Something wrong");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<PracticeSummeryResponse> call, Throwable t) {
        String msg = t.getMessage();
        // A failed call never reaches onResponse; here the listener gets only the fixed error
        // string.
        listener.showError("Something wrong");
    }
}
