/*
 * Fetches one exam's unanswered questions over Retrofit and reports them through
 * UnAnsweredListener. loadUnAnswered picks the endpoint, sends the request asynchronously and maps
 * the reply to exactly one listener call.
 */
package app.practice.listeners;

import com.alsavia.pscguidance.Model.UnAnswered_Response;
import com.alsavia.pscguidance.Model.UnAnswered_Result;

import java.util.List;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the skipped questions of one exam: the PSC paper endpoint by pscExamId when isPsc, else
 * the practice endpoint by examId.
 */
public class UnAnsweredLoader {
    /**
     * Exactly one of the two methods is called per request.
     */
    public interface UnAnsweredListener {
        void onResultsLoaded(List<UnAnswered_Result> results, UnAnswered_Response response);

        void onError(String errorMessage);
    }

    /**
     * result is passed to the endpoint as given; examId is ignored when isPsc is true, and
     * pscExamId is ignored when it is false.
     */
    public void loadUnAnswered(UnAnsweredListener listener, int userId, String result, String examId, boolean isPsc, int pscExamId) {
        // A new service proxy is created from the shared client on every load, and ApiClient.token
        // is sent to both endpoints.
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        Call<UnAnswered_Response> call = isPsc
                ? api.fetchPscSkippedList(ApiClient.token, userId, result, pscExamId)
                : api.fetchSkippedQuestions(ApiClient.token, userId, result, examId);
        // enqueue returns at once; Retrofit on Android calls back on the main thread.
        call.enqueue(new Callback<UnAnswered_Response>() {
            @Override
            public void onResponse(Call<UnAnswered_Response> call, Response<UnAnswered_Response> response) {
                UnAnswered_Response body = response.body();
                if (body != null && body.status) {
                    listener.onResultsLoaded(body.unAnswered_results, body);
                } else {
                    listener.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<UnAnswered_Response> call, Throwable t) {
                listener.onError("Something wrong");
            }
        });
    }
}
