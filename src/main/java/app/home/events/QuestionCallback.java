/*
 * Turns the reply to a current-affairs question request into exactly one listener call: the result
 * list together with the full response on success, or a fixed error message otherwise.
 */
package app.home.events;

import com.alsavia.pscguidance.Model.CA_Quest_Response;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class QuestionCallback implements Callback<CA_Quest_Response> {

    public final QuestionRepository.QuestionListener listener;

    public QuestionCallback(QuestionRepository repository, QuestionRepository.QuestionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<CA_Quest_Response> call, Response<CA_Quest_Response> response) {
        // Retrofit gives a null body for a non-successful HTTP reply, so such replies also end in
        // the error message.
        CA_Quest_Response responses = response.body();
        // A false status or a reply without a body shows the error even though the request itself
        // completed.
        if (responses != null && responses.isStatus())
            listener.onQuestionsLoaded(responses.getCa_quest_results(), responses);
        else
            listener.showError("Something wrong");
    }

    @Override
    public void onFailure(Call<CA_Quest_Response> call, Throwable t) {
        // Network failures and failures to read the reply reach this method and give the same
        // message as a bad reply.
        listener.showError("Something wrong");
    }
}
