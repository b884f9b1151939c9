package app.study.ui;

import com.alsavia.pscguidance.Model.SubjectsResponse;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Handles the paged subjects request and reports the same way as SubjectsLoadCallback.
 */
public class SubjectsRefreshCallback implements d_2<SubjectsResponse> {

    public final SubjectsRepository.SubjectsListener listener;

    public SubjectsRefreshCallback(SubjectsRepository repository, SubjectsRepository.SubjectsListener listener) {
        this.listener = listener;
    }

    // called with the server response
    @Override
    public void a(b_2<SubjectsResponse> call, E<SubjectsResponse> response) {

        // No body or a false status gives the generic error, the same text a failed request
        // produces.
        final SubjectsResponse body = response.b;

        if (body != null && body.getStatus()) {
            listener.onSubjectsLoaded(body.getSubjectsResults(), body);
        } else {
            listener.onError("Something wrong");
        }
    }

    // called when the request fails
    @Override
    public void a(b_2<SubjectsResponse> call, Throwable t) {
        listener.onError("Something wrong");
    }
}
