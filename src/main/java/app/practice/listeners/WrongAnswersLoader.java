/*
 * Fetches one exam's wrongly answered questions over Retrofit and hands the list, with its full
 * response, to WrongAnswersListener, or gives it an error text.
 */
package app.practice.listeners;

import com.alsavia.pscguidance.Model.WrongAns_Response;
import com.alsavia.pscguidance.Model.WrongAns_Result;

import java.util.List;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the wrongly answered questions of one exam: the PSC paper endpoint by pscExamId when
 * isPsc, else the practice endpoint by examId.
 */
public class WrongAnswersLoader {
    /**
     * Each request ends in exactly one of these calls.
     */
    public interface WrongAnswersListener {
        void onResultsLoaded(List<WrongAns_Result> results, WrongAns_Response response);

        void onError(String errorMessage);
    }

    /**
     * Only one of examId and pscExamId is used, chosen by isPsc; userId, result and the token go
     * to either endpoint.
     */
    public void loadWrongAnswers(WrongAnswersListener listener, int userId, String result, String examId, boolean isPsc, int pscExamId) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        Call<WrongAns_Response> call = isPsc
                ? api.fetchPscWrongAnswers(ApiClient.token, userId, result, pscExamId)
                : api.fetchWrongAnswers(ApiClient.token, userId, result, examId);
        // The request runs in the background; loadWrongAnswers returns before any listener call.
        call.enqueue(new Callback<WrongAns_Response>() {
            @Override
            public void onResponse(Call<WrongAns_Response> call, Response<WrongAns_Response> response) {
                WrongAns_Response body = response.body();
                // A body with status false is treated the same as a non-2xx reply, which Retrofit
                // gives as a null body.
                if (body != null && body.isStatus()) {
                    listener.onResultsLoaded(body.getWrongAns_results(), body);
                } else {
                    listener.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<WrongAns_Response> call, Throwable t) {
                listener.onError("Something wrong");
            }
        });
    }
}
