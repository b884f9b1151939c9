/*
 * Turns a Retrofit reply for exam history into one listener call. A body with isStatus() true is
 * split into parent-wise results and the history result for onHistoryLoaded. A missing body, a
 * false status or a failed call all report "Something wrong".
 */
package app.exam.quiz;

import com.alsavia.pscguidance.Model.TExamHistory_Response;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ExamHistoryCallback implements Callback<TExamHistory_Response> {
    public final ExamHistoryApi.ExamHistoryListener listener;

    public ExamHistoryCallback(ExamHistoryApi owner, ExamHistoryApi.ExamHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<TExamHistory_Response> call, Response<TExamHistory_Response> response) {
        // Retrofit leaves body() null for non-2xx replies, so HTTP errors take the else branch.
        TExamHistory_Response resp = response.body();

        if (resp != null && resp.isStatus()) {
            listener.onHistoryLoaded(resp.getPracticeResult_parentwises(), resp.gettExamHistory_result(), resp);
        } else {
            listener.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<TExamHistory_Response> call, Throwable t) {
        t.getMessage();
        listener.onError("Something wrong");
    }
}
