/*
 * Fetches the previous-paper exams for a level using the shared ApiClient token. It hands the
 * outcome to PqExamListener once: the exam list with its response on success, or a fixed error
 * message.
 */
package app.guidance.ui.home.previousquestions;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.Pq_Exam_Response;
import com.alsavia.pscguidance.Model.Pq_Exam_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the previous-paper exams of a level, for one subject or, with a null subId, for all.
 */
public class PqExamLoader {

    public interface PqExamListener {
        void onExamsLoaded(List<Pq_Exam_Result> exams, Pq_Exam_Response response);

        void onError(String message);
    }

    /**
     * Returns at once; the listener is called later from Retrofit's callback, so the caller cannot
     * rely on the result right after this returns.
     */
    public void loadExams(final PqExamListener listener, String subId, int level) {
        ApiClient.getClient().create(PscGuidanceApi.class).fetchPqExams(ApiClient.token, subId, level)
                .enqueue(new Callback<Pq_Exam_Response>() {
                    @Override
                    public void onResponse(Call<Pq_Exam_Response> call, Response<Pq_Exam_Response> response) {
                        Pq_Exam_Response body = response.body();
                        // A missing body and a status of false are both treated as an error.
                        if (body != null && body.status) {
                            listener.onExamsLoaded(body.pq_exam_results, body);
                        } else {
                            listener.onError("Something wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<Pq_Exam_Response> call, Throwable t) {
                        // A transport failure gives the same message as a rejected reply.
                        listener.onError("Something wrong");
                    }
                });
    }
}
