/*
 * Starts asynchronous Retrofit requests for practice question sets and hands each response to a
 * callback that reports back through PracticeExamListener. Each load method builds a fresh API
 * proxy and sends the shared token. Results arrive later through onResults or onError, not as a
 * return value.
 */
package app.practice.listeners;

import com.alsavia.pscguidance.Model.PracticeResult;

import java.util.List;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

public class PracticeExamRepository {

    public void loadPracticeExams(PracticeExamListener listener, int type) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        // Types 12 and 13 each pick their own endpoint. Any other value, including 0, falls back
        // to fetchPrelimOmrQuestions.
        switch (type) {
            case 12:
                api.fetchPlusTwoOmrQuestions(ApiClient.token).enqueue(new PracticeResultCallback(this, listener));
                break;
            case 13:
                api.fetchDegreeOmrQuestions(ApiClient.token).enqueue(new PracticeResultCallback(this, listener));
                break;
            default:
                api.fetchPrelimOmrQuestions(ApiClient.token).enqueue(new PracticeResultCallback(this, listener));
                break;
        }

    }

    public void loadPracticeExamsById(PracticeExamListener listener, int qsId) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        // Answers come through the callback that passes an empty exam name to the listener.
        api.fetchPracticeQuestions(ApiClient.token, qsId).enqueue(new PracticeResultUnnamedCallback(this, listener));
    }

    public void loadPracticeDetails(PracticeExamListener listener, String qsSub, String userId, String examId) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        api.fetchPqOmr(ApiClient.token, qsSub, userId, examId).enqueue(new PracticeResultNamedCallback(this, listener));

    }


    public interface PracticeExamListener {

        void onError(String message);

        void onResults(List<PracticeResult> list, String examId, String examName);
    }
}
