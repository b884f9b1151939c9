/*
 * Retrofit callback for loading a video's comments. A non-null body with a true status hands its
 * comment list to onCommentsLoaded. A null body, a false status or a network failure sends one
 * generic error to onError.
 */
package app.home.videos;

import com.alsavia.pscguidance.Model.CommentsResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class CommentsFetchCallback implements Callback<CommentsResponse> {
    public final CommentsRepository.CommentsListener listener;

    public CommentsFetchCallback(CommentsRepository commentsRepository, CommentsRepository.CommentsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<CommentsResponse> call, Response<CommentsResponse> response) {
        CommentsResponse body = response.body();
        // Retrofit gives a null body for non-success HTTP codes, so those responses also end in
        // onError.
        if (body != null && body.getStatus()) {
            listener.onCommentsLoaded(body.getComments());
        } else {
            listener.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<CommentsResponse> call, Throwable t) {
        t.getMessage();
        listener.onError("Something wrong");
    }
}
