/*
 * Starts asynchronous Retrofit calls for an exam summary and reports the outcome through
 * ExamHistoryListener, where a parsed success goes to onHistoryLoaded and anything else to
 * onError. Each call builds its service from ApiClient and sends ApiClient.token. loadExamHistory
 * hands its reply to ExamHistoryRetryCallback, and loadExamHistoryByName hands its reply to
 * ExamHistoryCallback.
 */
package app.exam.quiz;

import com.alsavia.pscguidance.Model.PracticeResult_Parentwise;
import com.alsavia.pscguidance.Model.TExamHistory_Response;
import com.alsavia.pscguidance.Model.TExamHistory_Result;

import java.util.List;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

public class ExamHistoryApi {
    public interface ExamHistoryListener {
        void onHistoryLoaded(List<PracticeResult_Parentwise> results, TExamHistory_Result history, TExamHistory_Response resp);
        void onError(String error);
    }

    public void loadExamHistory(ExamHistoryListener listener, int examId, int subjectId) {
        // The service receives subjectId before examId, the reverse of this method's parameter
        // order.
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchPscExamSummary(ApiClient.token, subjectId, examId)
                .enqueue(new ExamHistoryRetryCallback(this, listener));
    }

    public void loadExamHistoryByName(ExamHistoryListener listener, int examId, String userName) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchExamSummaryTest(ApiClient.token, userName, examId)
                .enqueue(new ExamHistoryCallback(this, listener));
    }
}
