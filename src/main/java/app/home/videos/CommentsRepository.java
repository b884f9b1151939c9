/*
 * Starts the network calls for a video's comments and reports results through CommentsListener.
 * Each method builds the API from the shared ApiClient and passes the static ApiClient.token
 * first. It then enqueues the call, so it returns at once and the listener hears back later
 * through CommentsFetchCallback or AddCommentCallback.
 */
package app.home.videos;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.AddCommentResponse;
import com.alsavia.pscguidance.Model.Comment;
import com.alsavia.pscguidance.Model.CommentsResponse;

import java.util.List;

public class CommentsRepository {
    public void loadComments(CommentsListener callback, int videoId, int userId) {
        PscGuidanceApi pscGuidanceApi = ApiClient.getClient().create(PscGuidanceApi.class);
        retrofit2.Call<CommentsResponse> commentsFetchCall = pscGuidanceApi.fetchVideoComments(ApiClient.token, videoId, userId);
        commentsFetchCall.enqueue(new CommentsFetchCallback(this, callback));
    }

    public void addComment(CommentsListener listener, int videoId, int userId, int instituteId, String comment) {
        PscGuidanceApi pscGuidanceApi = ApiClient.getClient().create(PscGuidanceApi.class);
        // The parameter order must match postVideoComment: token, videoId, userId, instituteId,
        // comment.
        retrofit2.Call<AddCommentResponse> postCommentCall = pscGuidanceApi.postVideoComment(ApiClient.token,
                videoId, userId, instituteId, comment);
        postCommentCall.enqueue(new AddCommentCallback(this, listener));
    }

    /**
     * Each request ends in exactly one call: onError, or else onCommentsLoaded or onCommentAdded
     * depending on the request.
     */
    public interface CommentsListener {
        void onCommentsLoaded(List<Comment> comments);

        void onCommentAdded(String message);

        void onError(String errorMsg);
    }
}
