/*
 * Sends a question-issue report in the background with the shared token, user id, type, content id
 * and message, and passes the outcome to IssueCallback.
 */
package app.home;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

public class IssueApi {

    public interface IssueListener {
        void onIssueSuccess(String result);
        void onIssueError(String error);
    }

    /**
     * The argument order here is userId, type, conId, as in BookmarkApi.
     */
    public void loadIssue(IssueApi.IssueListener listener, int userId, int type, int conId, String message) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        api.reportQuestionIssue(ApiClient.token, userId, type, conId, message).enqueue(new IssueCallback(this, listener));
    }
}
