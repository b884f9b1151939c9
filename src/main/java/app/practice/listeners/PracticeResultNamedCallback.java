/*
 * Retrofit callback used by loadPracticeDetails. It forwards the practice results, exam id and
 * exam name to the listener when the response has a body with a true status.
 */
package app.practice.listeners;

import com.alsavia.pscguidance.Model.PracticeExamResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeResultNamedCallback implements Callback<PracticeExamResponse> {
    public final PracticeExamRepository.PracticeExamListener listener;

    public PracticeResultNamedCallback(PracticeExamRepository repository, PracticeExamRepository.PracticeExamListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<PracticeExamResponse> call, Response<PracticeExamResponse> response) {
        // In every other case, including HTTP error responses whose body is null, the listener
        // gets the generic failure text.
        if (response.body() != null && response.body().getStatus()) {
            this.listener.onResults(response.body().getPracticeresults(), response.body().getExam_id(), response.body().getExam_name());
        } else {
            this.listener.onError("Something wrong");
        }
    }

    /**
     * Reached when no usable response arrived, such as on a network error.
     */
    @Override
    public void onFailure(Call<PracticeExamResponse> call, Throwable t) {
        this.listener.onError("Connection Fail");
    }
}
