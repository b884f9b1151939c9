/*
 * Handles replies for loadExamQuestionsFiltered: a body with isStatus() true sends its question
 * list and the response to onQuestionsLoaded. A null body, including any non-2xx reply, or a false
 * status reports "Something wrong". Only onFailure reports "Connection Fail".
 */
package app.exam.quiz;

import com.alsavia.pscguidance.Model.TExamQuestResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ExamQuestRetryCallback implements Callback<TExamQuestResponse> {
    public final ExamQuestApi.ExamQuestListener listener;

    public ExamQuestRetryCallback(ExamQuestApi api, ExamQuestApi.ExamQuestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<TExamQuestResponse> call, Response<TExamQuestResponse> response) {
        TExamQuestResponse resp = response.body();

        if (resp != null && resp.isStatus()) {
            listener.onQuestionsLoaded(resp.gettExamQuestResults(), resp);
        } else {
            listener.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<TExamQuestResponse> call, Throwable t) {
        listener.onError("Connection Fail");
    }
}
