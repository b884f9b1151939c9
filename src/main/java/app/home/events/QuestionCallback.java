package app.home.events;

import com.alsavia.pscguidance.Model.CA_Quest_Response;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Handles the questions request. Results are forwarded only when the response status is true;
 * anything else shows one generic error.
 */
public class QuestionCallback implements d_2<CA_Quest_Response> {

    public final QuestionRepository.QuestionListener listener;

    public QuestionCallback(QuestionRepository repository, QuestionRepository.QuestionListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<CA_Quest_Response> call, E<CA_Quest_Response> response) {
        CA_Quest_Response responses = response.b;
        // A false status shows the error even though the request itself completed.
        if (responses.isStatus())
            listener.onQuestionsLoaded(responses.getCa_quest_results(), responses);
        else
            listener.showError("Something wrong");
    }

    @Override
    public void a(b_2<CA_Quest_Response> call, Throwable t) {
        // Request failures show the same message as a false status.
        listener.showError("Something wrong");
    }
}
