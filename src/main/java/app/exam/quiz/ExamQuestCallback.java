/*
 * Passes the question list and the whole response to onQuestionsLoaded when the body exists and
 * isStatus() is true. A missing body or a false status reports "Something wrong". A failed call,
 * where no reply arrived, reports "Connection Fail".
 */
package app.exam.quiz;

import com.alsavia.pscguidance.Model.TExamQuestResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ExamQuestCallback implements Callback<TExamQuestResponse> {
    public final ExamQuestApi.ExamQuestListener listener;

    public ExamQuestCallback(ExamQuestApi api, ExamQuestApi.ExamQuestListener listener) {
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
