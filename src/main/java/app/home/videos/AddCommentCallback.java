/*
 * Retrofit callback for posting a comment. A non-null body with a true status passes the server's
 * message to onCommentAdded. A null body, a false status or a transport failure each report the
 * same generic error through onError.
 */
package app.home.videos;

import com.alsavia.pscguidance.Model.AddCommentResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class AddCommentCallback implements Callback<AddCommentResponse> {
    public final CommentsRepository.CommentsListener listener;

    public AddCommentCallback(CommentsRepository commentsRepository, CommentsRepository.CommentsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<AddCommentResponse> call, Response<AddCommentResponse> response) {
        // Retrofit leaves the body null for non-2xx responses, so those also take the error
        // branch.
        AddCommentResponse body = response.body();
        if (body != null && body.isStatus()) {
            listener.onCommentAdded(body.getMessage());
        } else {
            listener.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<AddCommentResponse> call, Throwable t) {
        listener.onError("Something wrong");
    }
}
