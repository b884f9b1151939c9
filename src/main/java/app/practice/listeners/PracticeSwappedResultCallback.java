/*
 * Delivers a practice summary reply to the listener as four arguments taken from one body, or as a
 * single error message.
 */
package app.practice.listeners;

import com.alsavia.pscguidance.Model.PracticeSummeryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls showSummary only for a non-null body whose status is true. Otherwise, and on transport
 * failure, it calls showError with "Something wrong".
 */
public class PracticeSwappedResultCallback implements Callback<PracticeSummeryResponse> {
    public final PracticeApi.PracticeResultListener listener;

    /**
     * Stores only the listener; nothing else is kept between calls.
     */
    public PracticeSwappedResultCallback(PracticeApi practiceApi, PracticeApi.PracticeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<PracticeSummeryResponse> call, Response<PracticeSummeryResponse> response) {
        if (response.body() != null && response.body().isStatus()) {
            // body() is read four times here, and Retrofit's Response returns the same converted
            // object each time, so all arguments come from one reply.
            this.listener.showSummary(response.body().getPracticeResult_parentwises(), response.body().getPracticeSummeryParents(), response.body().getPracticeSummeryResult(), response.body());
        } else {
            this.listener.showError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<PracticeSummeryResponse> call, Throwable t) {
        // Network and parsing failures get the same text as a rejected reply, so the listener
        // cannot tell them apart.
        t.getMessage();
        this.listener.showError("Something wrong");
    }
}
