/*
 * Fetches the exam list for an exam id and source through fetchTodayExamList, sending
 * ApiClient.token, and reports through ExamListListener via ExamListCallback.
 */
package app.exam.quiz;

import com.alsavia.pscguidance.Model.TodayExamList;

import java.util.List;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

public class ExamListApi {
    public interface ExamListListener {
        void onExamListLoaded(List<TodayExamList> list);
        void onError(String error);
    }

    /**
     * Returns at once; the listener is called later, when the call completes.
     */
    public void loadExamList(ExamListListener listener, int examId, int source) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchTodayExamList(ApiClient.token, examId, source)
                .enqueue(new ExamListCallback(this, listener));
    }
}
