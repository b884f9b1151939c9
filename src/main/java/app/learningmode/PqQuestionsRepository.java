/*
 * Starts four kinds of question-list request, each sent with ApiClient.token and enqueued
 * asynchronously, and hands the outcome to a PqQuestionsListener through a per-request callback.
 * The id-based loaders accept any non-null body, while the two string-based loaders also require
 * the status flag, so the same body can reach a listener as success or as an error depending on
 * the loader.
 */
package app.learningmode;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.Pq_Questions_Response;
import com.alsavia.pscguidance.Model.Pq_Questions_Result;

import java.util.List;

public class PqQuestionsRepository {

    /**
     * onQuestionsLoaded receives the parsed list and the full body; onError receives only a fixed
     * message text.
     */
    public interface PqQuestionsListener {
        void onQuestionsLoaded(List<Pq_Questions_Result> results, Pq_Questions_Response raw);

        void onError(String errorMessage);
    }

    public PqQuestionsRepository() {
    }

    public void loadPqByIds(PqQuestionsListener listener, int currentPage, int index, int level) {
        // Each call builds a new service proxy from ApiClient.getClient(); the request runs in the
        // background and the listener is called later.
        ApiClient.getClient().create(PscGuidanceApi.class).fetchQuestionList(
                ApiClient.token, currentPage, index, level)
                .enqueue(new PqQuestionsByIdsCallback(this, listener));
    }

    public void loadPqByIdsWithCount(PqQuestionsListener listener, int examId, int subjectId, int count,
                                     int currentLevelId) {
        ApiClient.getClient().create(PscGuidanceApi.class).fetchScertList(
                ApiClient.token, examId, subjectId, count, currentLevelId)
                .enqueue(new PqQuestionsByIdsCountCallback(this, listener));
    }

    /**
     * Uses PqQuestionsByStringsCallback. A null body reaches the listener as an error.
     */
    public void loadPqByStrings(PqQuestionsListener listener, String currentLevelName,
                                String editTextQuery, String subjectName,
                                int page, int maxQues) {
        ApiClient.getClient().create(PscGuidanceApi.class).fetchPqQuestions(
                ApiClient.token, currentLevelName, editTextQuery, subjectName, page, maxQues)
                .enqueue(new PqQuestionsByStringsCallback(this, listener));
    }

    /**
     * Same as loadPqByStrings with an added topic name, passed between the subject name and the
     * page.
     */
    public void loadPqByStringsWithImage(PqQuestionsListener listener, String currentLevelName,
                                         String editTextQuery, String subjectName,
                                         String topicName, int page, int maxQues) {
        ApiClient.getClient().create(PscGuidanceApi.class).fetchPqSubwiseQuestions(
                ApiClient.token, currentLevelName, editTextQuery, subjectName, topicName,
                page, maxQues)
                .enqueue(new PqQuestionsByStringsImageCallback(this, listener));
    }

}
