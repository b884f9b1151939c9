package app.home.videos;

import com.alsavia.pscguidance.Model.CommentsResponse;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Passes the comment list to the listener on success. Any failure becomes the same fixed
 * "Something wrong" message.
 */
public class CommentsFetchCallback implements d_2<CommentsResponse> {
    public final CommentsRepository.CommentsListener listener;

    public CommentsFetchCallback(CommentsRepository commentsRepository, CommentsRepository.CommentsListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<CommentsResponse> call, E<CommentsResponse> response) {
        CommentsResponse body = response.b;
        // A null body or a false status is treated like a failure.
        if (body != null && body.getStatus()) {
            listener.onCommentsLoaded(body.getComments());
        } else {
            listener.onError("Something wrong");
        }
    }

    /**
     * The Throwable overload also reports the fixed message, and the exception text is not passed
     * on.
     */
    @Override
    public void a(b_2<CommentsResponse> call, Throwable t) {
        t.getMessage();
        listener.onError("Something wrong");
    }
}
