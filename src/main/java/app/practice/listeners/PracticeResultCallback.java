/*
 * Retrofit callback that turns a practice-exam response into one PracticeExamListener call. On
 * success it passes the results, exam id and exam name; otherwise it passes an error message.
 */
package app.practice.listeners;

import com.alsavia.pscguidance.Model.PracticeExamResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeResultCallback implements Callback<PracticeExamResponse> {
    public final PracticeExamRepository.PracticeExamListener listener;

    public PracticeResultCallback(PracticeExamRepository repository, PracticeExamRepository.PracticeExamListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<PracticeExamResponse> call, Response<PracticeExamResponse> response) {
        // A missing body, which Retrofit gives for non-2xx responses, and a false status both end
        // in the generic error.
        if (response.body() != null && response.body().getStatus()) {
            this.listener.onResults(response.body().getPracticeresults(), response.body().getExam_id(), response.body().getExam_name());
        } else {
            this.listener.onError("Something wrong");
        }
    }

    /**
     * Network or conversion failures report a separate message, so the listener can tell them
     * apart from a rejected response.
     */
    @Override
    public void onFailure(Call<PracticeExamResponse> call, Throwable t) {
        this.listener.onError("Connection Fail");
    }
}
