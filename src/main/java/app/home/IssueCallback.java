/*
 * Retrofit callback for an issue report. A reply with a true status sends its result text to
 * onIssueSuccess, and a reply with a false status sends that same result field to onIssueError. No
 * body, or a failed request, gives a fixed error text.
 */
package app.home;

import com.alsavia.pscguidance.Model.Q_Issue_Response;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class IssueCallback implements Callback<Q_Issue_Response> {

    public final IssueApi.IssueListener listener;

    public IssueCallback(IssueApi issueApi, IssueApi.IssueListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Q_Issue_Response> call, Response<Q_Issue_Response> response) {
        Q_Issue_Response resp = response.body();

        // Success or error depends only on the reply's status flag; a reply without a body is an
        // error.
        if (resp != null && resp.isStatus()) {
            listener.onIssueSuccess(resp.getResult());
        } else {
            // When a body came back, its result text becomes the error shown, even though the
            // status was false.
            listener.onIssueError(resp != null ? resp.getResult() : "Something went wrong");
        }
    }

    @Override
    public void onFailure(Call<Q_Issue_Response> call, Throwable throwable) {
        listener.onIssueError("Connection failed");
    }

}
