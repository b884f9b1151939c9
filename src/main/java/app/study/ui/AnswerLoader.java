/*
 * Builds a Retrofit service from the shared client and enqueues a question request, handing the
 * reply to a callback that reports to AnswerListener.
 */
package app.study.ui;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.QnAResponse;
import com.alsavia.pscguidance.Model.QnAResult;

import java.util.List;

/**
 * Starts one page of questions and answers, regular or preliminary; results reach the listener
 * through QnAResponseCallback and QnAResponseRetryCallback.
 */
public class AnswerLoader {

    /**
     * Both fetch methods return before either of these is called.
     */
    public interface AnswerListener {
        void onAnswersLoaded(List<QnAResult> results, QnAResponse response);

        void onLoadError(String error);
    }

    /**
     * Regular pages are filtered by level; the reply goes to QnAResponseCallback.
     */
    public void fetchAnswers(AnswerListener listener, int subId, int level, int page, int userId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchQuestions(ApiClient.token, subId, level, page, userId)
                .enqueue(new QnAResponseCallback(this, listener));
    }

    /**
     * Preliminary pages take type and status instead of level, and use QnAResponseRetryCallback.
     */
    public void fetchPreliminaryAnswers(AnswerListener listener, int subId, int page, int userId, int type, int status) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchPreliminaryQuestions(ApiClient.token, subId, page, userId, type, status)
                .enqueue(new QnAResponseRetryCallback(this, listener));
    }
}
