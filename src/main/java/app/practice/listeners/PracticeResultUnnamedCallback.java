/*
 * Retrofit callback used by loadPracticeExamsById. It makes the same success and failure checks as
 * the other practice callbacks, but always passes the exam name as an empty string.
 */
package app.practice.listeners;

import com.alsavia.pscguidance.Model.PracticeExamResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeResultUnnamedCallback implements Callback<PracticeExamResponse> {
    public final PracticeExamRepository.PracticeExamListener listener;

    public PracticeResultUnnamedCallback(PracticeExamRepository repository, PracticeExamRepository.PracticeExamListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<PracticeExamResponse> call, Response<PracticeExamResponse> response) {
        if (response.body() != null && response.body().getStatus()) {
            // Listeners must not rely on examName here; only the list and the exam id come from
            // the body.
            this.listener.onResults(response.body().getPracticeresults(), response.body().getExam_id(), "");
        } else {
            this.listener.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<PracticeExamResponse> call, Throwable t) {
        this.listener.onError("Connection Fail");
    }
}
