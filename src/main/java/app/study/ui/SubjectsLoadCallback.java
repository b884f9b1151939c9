/*
 * Delivers the result of a preliminary subjects request to a SubjectsRepository listener. A
 * present body with a true status passes its subject list and the body to onSubjectsLoaded.
 * Anything else, including a failed call, sends the fixed text to onError.
 */
package app.study.ui;

import com.alsavia.pscguidance.Model.SubjectsResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class SubjectsLoadCallback implements Callback<SubjectsResponse> {

    public final SubjectsRepository.SubjectsListener listener;

    public SubjectsLoadCallback(SubjectsRepository repository, SubjectsRepository.SubjectsListener listener) {
        this.listener = listener;
    }

    // called with the server response
    @Override
    public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
        // Retrofit returns a null body for unsuccessful HTTP codes, which then goes to onError.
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
        listener.onError("Something wrong");
    }
}
