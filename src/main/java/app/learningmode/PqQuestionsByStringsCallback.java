/*
 * Serves loadPqByStrings, turning its Retrofit reply into one listener call; a null body, a false
 * status flag and a transport failure all produce the same onError text, so a caller cannot tell
 * them apart.
 */
package app.learningmode;

import com.alsavia.pscguidance.Model.Pq_Questions_Response;
import com.alsavia.pscguidance.Model.Pq_Questions_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Delivers the questions only when the response status is set.
public class PqQuestionsByStringsCallback implements Callback<Pq_Questions_Response> {

    public final PqQuestionsRepository.PqQuestionsListener listener;

    public PqQuestionsByStringsCallback(PqQuestionsRepository repository,
                                        PqQuestionsRepository.PqQuestionsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Pq_Questions_Response> call,
                           Response<Pq_Questions_Response> response) {
        // A null body, which Retrofit gives for non-2xx replies, is reported as an error.
        Pq_Questions_Response body = response.body();
        if (body == null) {
            listener.onError("Something wrong");
            return;
        }
        if (body.isStatus()) {
            List<Pq_Questions_Result> results = body.getPq_questions_results();
            // The whole body is passed with the list, so the listener can read its other fields.
            listener.onQuestionsLoaded(results, body);
        } else {
            listener.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
        // Retrofit on Android runs this on the main thread, as it does onResponse, so the listener
        // may update views directly.
        listener.onError("Something wrong");
    }
}
