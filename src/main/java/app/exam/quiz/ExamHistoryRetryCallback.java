/*
 * Handles replies to loadExamHistory the same way ExamHistoryCallback handles
 * loadExamHistoryByName. A body with isStatus() true is passed on as parent-wise results, history
 * result and the full response. A missing body, a false status or a failed call give
 * onError("Something wrong").
 */
package app.exam.quiz;

import com.alsavia.pscguidance.Model.TExamHistory_Response;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ExamHistoryRetryCallback implements Callback<TExamHistory_Response> {
    public final ExamHistoryApi.ExamHistoryListener listener;

    public ExamHistoryRetryCallback(ExamHistoryApi owner, ExamHistoryApi.ExamHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<TExamHistory_Response> call, Response<TExamHistory_Response> response) {
        // A non-2xx HTTP reply has a null body and is reported as an error.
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
