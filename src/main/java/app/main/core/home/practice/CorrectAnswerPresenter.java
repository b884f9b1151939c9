/*
 * Picks one of two endpoints of the shared API, sends the request with the stored token and
 * reports through CorrectAnswerListener. Both endpoints return the same response type, so one
 * callback handles either. The listener gets the list together with the full response, or a fixed
 * message.
 */
package app.main.core.home.practice;

import com.alsavia.pscguidance.Model.CorrectAns_Response;
import com.alsavia.pscguidance.Model.CorrectAns_Result;

import java.util.List;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the correctly answered questions of one exam: the PSC paper endpoint by pscExamId when
 * isPsc, else the practice endpoint by examId.
 */
public class CorrectAnswerPresenter {
    public interface CorrectAnswerListener {
        void onAnswersLoaded(List<CorrectAns_Result> correctAnswers, CorrectAns_Response response);

        void onAnswersError(String errorMessage);
    }

    /**
     * Each call uses only one exam id: pscExamId when isPsc is true, examId otherwise. The other
     * id is ignored, so its value does not matter. result is sent unchanged to either endpoint.
     */
    public void loadAnswers(CorrectAnswerListener listener, int userId, String result, String examId, boolean isPsc, int pscExamId) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        // The call is only built here. Nothing is sent until enqueue runs.
        Call<CorrectAns_Response> call = isPsc
                ? api.fetchPscCorrectAnswers(ApiClient.token, userId, result, pscExamId)
                : api.fetchCorrectAnswers(ApiClient.token, userId, result, examId);
        call.enqueue(new Callback<CorrectAns_Response>() {
            @Override
            public void onResponse(Call<CorrectAns_Response> call, Response<CorrectAns_Response> response) {
                CorrectAns_Response body = response.body();
                // A false isStatus, or no body as on an HTTP error reply, is reported as an error.
                if (body != null && body.isStatus()) {
                    listener.onAnswersLoaded(body.getCorrectAns_results(), body);
                } else {
                    listener.onAnswersError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<CorrectAns_Response> call, Throwable t) {
                // Transport and parse failures use the same message as a bad reply.
                listener.onAnswersError("Something wrong");
            }
        });
    }
}
