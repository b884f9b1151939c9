/*
 * Serves loadPqByIdsWithCount in PqQuestionsRepository, turning its Retrofit reply into exactly
 * one listener call: onQuestionsLoaded with the body's question list and the body when a body
 * exists, onError otherwise.
 */
package app.learningmode;

import com.alsavia.pscguidance.Model.Pq_Questions_Response;
import com.alsavia.pscguidance.Model.Pq_Questions_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Delivers any non-null response without checking its status.
public class PqQuestionsByIdsCountCallback implements Callback<Pq_Questions_Response> {

    public final PqQuestionsRepository.PqQuestionsListener listener;

    public PqQuestionsByIdsCountCallback(PqQuestionsRepository repository,
                                         PqQuestionsRepository.PqQuestionsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Pq_Questions_Response> call,
                           Response<Pq_Questions_Response> response) {
        Pq_Questions_Response body = response.body();
        // A body with a false status still counts as success here, unlike the string-based
        // callbacks, which send it to onError.
        if (body != null) {
            List<Pq_Questions_Result> results = body.getPq_questions_results();
            listener.onQuestionsLoaded(results, body);
        } else {
            listener.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
        // The failure's Throwable is not passed on.
        listener.onError("Something wrong");
    }
}
