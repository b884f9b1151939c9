/*
 * Starts asynchronous question downloads for an exam and reports them through ExamQuestListener.
 * loadExamQuestions sends only the exam id. loadExamQuestionsFiltered also sends types, questions
 * and source, and its replies go to ExamQuestRetryCallback rather than ExamQuestCallback; both
 * treat results alike.
 */
package app.exam.quiz;

import com.alsavia.pscguidance.Model.TExamQuestResponse;
import com.alsavia.pscguidance.Model.TExamQuestResult;

import java.util.List;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

public class ExamQuestApi {
    public interface ExamQuestListener {
        void onQuestionsLoaded(List<TExamQuestResult> list, TExamQuestResponse resp);
        void onError(String error);
    }

    public void loadExamQuestions(ExamQuestListener listener, int examId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchTodayExam(ApiClient.token, examId)
                .enqueue(new ExamQuestCallback(this, listener));
    }

    public void loadExamQuestionsFiltered(ExamQuestListener listener, int examId, int types, int questions, int source) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchPscTodayExam(ApiClient.token, examId, types, questions, source)
                .enqueue(new ExamQuestRetryCallback(this, listener));
    }
}
