package app.home;

import com.alsavia.pscguidance.Model.Q_Issue_Response;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Forwards the server's result text to the listener on both success and error.
 */
public class IssueCallback implements d_2<Q_Issue_Response> {

    public final IssueApi.IssueListener listener;

    public IssueCallback(IssueApi issueApi, IssueApi.IssueListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<Q_Issue_Response> call, E<Q_Issue_Response> response) {
        Q_Issue_Response resp = response.b;

        // Success or error depends only on the reply's status flag.
        if (resp.isStatus()) {
            listener.onIssueSuccess(resp.getResult());
        } else {
            listener.onIssueError(resp.getResult());
        }
    }

    @Override
    public void a(b_2<Q_Issue_Response> call, Throwable throwable) {
        // A network failure gets a fixed text instead of a server result.
        listener.onIssueError("Connection failed");
    }

}
