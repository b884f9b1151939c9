/*
 * Fetches one page of update history through the shared API client and session token, and calls
 * UpdatesListener once the asynchronous call ends. The page number is passed through unchanged, so
 * the caller keeps track of which page comes next.
 */
package app.guidance.core.features.sidemenu.updates;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.UpdateHistoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads one page of the app's update history. */
public class UpdatesPresenter {

    public interface UpdatesListener {
        void onUpdatesLoaded(UpdateHistoryResponse response);

        void onUpdatesError(String errorMsg);
    }

    public void loadUpdates(UpdatesListener listener, int page) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchUpdates(ApiClient.token, page)
                .enqueue(new Callback<UpdateHistoryResponse>() {
                    @Override
                    public void onResponse(Call<UpdateHistoryResponse> call, Response<UpdateHistoryResponse> response) {
                        UpdateHistoryResponse body = response.body();
                        // Success needs both a body and a true status flag. The whole response,
                        // not just its rows, reaches the listener.
                        if (body != null && body.status) listener.onUpdatesLoaded(body);
                        else listener.onUpdatesError("Something wrong");
                    }

                    @Override
                    public void onFailure(Call<UpdateHistoryResponse> call, Throwable t) {
                        listener.onUpdatesError("Something wrong");
                    }
                });
    }
}
