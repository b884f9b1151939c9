package app.home;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

public class IssueApi {

    public interface IssueListener {
        void onIssueSuccess(String result);
        void onIssueError(String error);
    }

    /**
     * The argument order here is userId, quizId, quizType, unlike BookmarkApi, which puts userId
     * last.
     */
    public void loadIssue(IssueApi.IssueListener listener, int userId, int quizId, int quizType, String message) {
        PscGuidanceApi api = ApiClient.retrofit().create(PscGuidanceApi.class);
        api.reportQuestionIssue(ApiClient.token, userId, quizId, quizType, message).enqueue(new IssueCallback(this, listener));
    }
}
