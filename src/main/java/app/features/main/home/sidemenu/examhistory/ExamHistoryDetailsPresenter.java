/*
 * Fetches one page of the user's exam history for one exam type. The Retrofit call is wrapped in
 * ExamHistoryLoader.HistoryCallback, and its two outcomes are relayed to this presenter's
 * listener. The result list and body are forwarded unchanged, and errors pass on their message.
 */
package app.features.main.home.sidemenu.examhistory;

import com.alsavia.pscguidance.Model.ExamHistoryDetails_Model;
import com.alsavia.pscguidance.Model.ExamHistoryResponse;
import com.app.core.home.menu.oldexam.ExamHistoryLoader;

import java.util.List;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

/**
 * Loads one page (20 rows) of the user's attempts of one exam kind.
 */
public class ExamHistoryDetailsPresenter {
    public interface ExamHistoryDetailsListener {
        void onExamHistoryLoaded(List<ExamHistoryDetails_Model> results, ExamHistoryResponse body);
        void onExamHistoryError(String errorString);
    }

    /**
     * page is chosen by the caller; ApiClient.token is the key.
     */
    public void getExamHistory(ExamHistoryDetailsListener listener, int userId, int examType, int page) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchExamList(ApiClient.token, userId, examType, page)
                .enqueue(new ExamHistoryLoader.HistoryCallback(new ExamHistoryLoader.HistoryListener() {
                    @Override
                    public void onHistoryLoaded(List<ExamHistoryDetails_Model> results, ExamHistoryResponse body) {
                        listener.onExamHistoryLoaded(results, body);
                    }

                    @Override
                    public void onError(String message) {
                        listener.onExamHistoryError(message);
                    }
                }));
    }
}
