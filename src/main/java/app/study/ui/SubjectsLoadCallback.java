package app.study.ui;

import com.alsavia.pscguidance.Model.SubjectsResponse;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Turns the unpaged subjects response into one listener call per callback.
 */
public class SubjectsLoadCallback implements d_2<SubjectsResponse> {

    public final SubjectsRepository.SubjectsListener listener;

    public SubjectsLoadCallback(SubjectsRepository repository, SubjectsRepository.SubjectsListener listener) {
        this.listener = listener;
    }

    // called with the server response
    @Override
    public void a(b_2<SubjectsResponse> call, E<SubjectsResponse> response) {
        // A missing body and a false status both end in the same generic error, the same one a
        // failed request gets.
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
