/*
 * Retrofit callback that turns a practice summary response into a listener call. A good response
 * becomes showSummary; anything else becomes a fixed error message.
 */
package app.practice.listeners;

import com.alsavia.pscguidance.Model.PracticeSummeryResponse;

public class PracticeSummaryFetchCallback implements retrofit2.Callback<PracticeSummeryResponse> {

    public final PracticeApi.PracticeResultListener listener;

    public PracticeSummaryFetchCallback(PracticeApi api, PracticeApi.PracticeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(retrofit2.Call<PracticeSummeryResponse> call, retrofit2.Response<PracticeSummeryResponse> response) {
        PracticeSummeryResponse data = response.body();
        // Retrofit leaves body() null for non-2xx responses. A null body and a false status flag
        // both lead to the same error.
        if (data != null && data.isStatus()) {
            // The response is passed whole as the fourth argument, along with its three parts, so
            // the listener can read any other field.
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
        // Transport or parsing failures give the listener the same fixed text as a bad response.
        // The exception details do not reach it.
        listener.showError("Something wrong");
    }
}
