/*
 * Starts an asynchronous request for the current-affair questions of one subtopic, sending the
 * client's stored token, and reports the result to the given listener through QuestionCallback.
 */
package app.home.events;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.CA_Quest_Response;
import com.alsavia.pscguidance.Model.CA_Quest_Result;

import java.util.List;

public class QuestionRepository {

    /**
     * Returns at once; the listener is called later, when the request completes.
     */
    public void fetchQuestions(QuestionListener listener, int subtopicId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchCurrentAffairQuestions(ApiClient.token, subtopicId)
                .enqueue(new QuestionCallback(this, listener));
    }

    /**
     * Callers implement this to receive the outcome; each request triggers exactly one of the two
     * methods.
     */
    public interface QuestionListener {
        void onQuestionsLoaded(List<CA_Quest_Result> response, CA_Quest_Response responses);
        void showError(String msg);
    }
}
