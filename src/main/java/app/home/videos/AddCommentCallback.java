package app.home.videos;

import com.alsavia.pscguidance.Model.AddCommentResponse;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Hands the server message to the listener when a comment is accepted. Any failure gives the fixed
 * error text.
 */
public class AddCommentCallback implements d_2<AddCommentResponse> {
    public final CommentsRepository.CommentsListener listener;

    public AddCommentCallback(CommentsRepository commentsRepository, CommentsRepository.CommentsListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<AddCommentResponse> call, E<AddCommentResponse> response) {
        AddCommentResponse body = response.b;
        // A null body or a false status counts as an error.
        if (body != null && body.isStatus()) {
            listener.onCommentAdded(body.getMessage());
        } else {
            listener.onError("Something wrong");
        }
    }

    /**
     * The Throwable overload drops the exception and reports the same fixed text.
     */
    @Override
    public void a(b_2<AddCommentResponse> call, Throwable t) {
        listener.onError("Something wrong");
    }
}
