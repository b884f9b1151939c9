package app.exam.quiz;

import com.alsavia.pscguidance.Model.TExamListResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Passes the list on only for a body with isStatus() true. A false status, a missing body and any
 * call failure report "Something wrong".
 */
public class ExamListCallback implements Callback<TExamListResponse> {
    public final ExamListApi.ExamListListener listener;

    public ExamListCallback(ExamListApi api, ExamListApi.ExamListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<TExamListResponse> call, Response<TExamListResponse> response) {
        TExamListResponse resp = response.body();

        if (resp != null) {
            if (resp.isStatus()) {
                listener.onExamListLoaded(resp.gettExamListResults());
            } else {
                listener.onError("Something wrong");
            }
        } else {
            listener.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<TExamListResponse> call, Throwable t) {
        t.getMessage();
        listener.onError("Something wrong");
    }
}
