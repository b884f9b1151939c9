/*
 * Turns a Retrofit reply for subjects into a SubjectsListener call; a body with a true status
 * yields onSubjectsLoaded with its results and the whole response.
 */
package app.home.videos;

import com.alsavia.pscguidance.Model.SubjectsResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * A null body, a false status or a network failure reports "Something wrong".
 */
public class SubjectsResponseCallback implements Callback<SubjectsResponse> {
    public final SubjectsRepository.SubjectsListener listener;

    /**
     * Only the listener is stored; the repository argument is not kept.
     */
    public SubjectsResponseCallback(SubjectsRepository repository, SubjectsRepository.SubjectsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
        // Retrofit's body() is null for non-2xx replies as well as for empty ones, so an HTTP
        // error also lands in the error branch below.
        SubjectsResponse subResponse = response.body();
        if (subResponse != null) {
            if (subResponse.getStatus()) {
                listener.onSubjectsLoaded(subResponse.getSubjectsResults(), subResponse);
            } else {
                listener.showError("Something wrong");
            }
        } else {
            listener.showError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<SubjectsResponse> call, Throwable t) {
        String errorMessage = t.getMessage();
        // The listener gets the same fixed text whatever the cause of the failure.
        listener.showError("Something wrong");
    }
}
