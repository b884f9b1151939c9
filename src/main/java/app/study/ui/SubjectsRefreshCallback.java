/*
 * Handles the reply to a regular subjects request from SubjectsRepository.loadSubjects, with the
 * same rules as SubjectsLoadCallback. Subjects and body reach onSubjectsLoaded only when the body
 * is present and its status is true; every other case calls onError with one fixed message.
 */
package app.study.ui;

import com.alsavia.pscguidance.Model.SubjectsResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class SubjectsRefreshCallback implements Callback<SubjectsResponse> {

    public final SubjectsRepository.SubjectsListener listener;

    public SubjectsRefreshCallback(SubjectsRepository repository, SubjectsRepository.SubjectsListener listener) {
        this.listener = listener;
    }

    // called with the server response
    @Override
    public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {

        final SubjectsResponse body = response.body();

        if (body != null && body.getStatus()) {
            listener.onSubjectsLoaded(body.getSubjectsResults(), body);
        } else {
            listener.onError("Something wrong");
        }
    }

    // called when the request fails
    @Override
    public void onFailure(Call<SubjectsResponse> call, Throwable t) {
        // Details in the throwable are dropped, so the listener sees the same text as for a
        // rejected reply.
        listener.onError("Something wrong");
    }
}
