/*
 * Turns the Retrofit response for the exam list into exactly one listener call. onSuccess gets the
 * result list and the whole body when a body exists and reports status true. onError gets a fixed
 * message otherwise, including on network failure.
 */
package app.ui.sidemenu.examlist;

import com.alsavia.pscguidance.Model.AllKeralaExamResponse;
import com.alsavia.pscguidance.Model.AllKeralaExamResult;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ExamResultCallback implements Callback<AllKeralaExamResponse> {
    public final ExamResultRepository.ExamResultListener listener;

    public ExamResultCallback(ExamResultRepository repository,
                       ExamResultRepository.ExamResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<AllKeralaExamResponse> call, Response<AllKeralaExamResponse> response) {
        AllKeralaExamResponse body = response.body();
        // Retrofit returns a null body for non-2xx responses, so HTTP errors reach onError with
        // the same message as a false status.
        if (body != null && body.isStatus()) {
            List<AllKeralaExamResult> results = body.getAllKeralaExamResults();
            listener.onSuccess(results, body);
        } else
            listener.onError("Something wrong");
    }

    @Override
    public void onFailure(Call<AllKeralaExamResponse> call, Throwable t) {
        listener.onError("Something wrong");
    }
}
