/*
 * Fetches one page of a subject's capsules through Retrofit and reports to a CapsuleListener. A
 * successful reply hands over both the result list and the whole response. A null body, a false
 * status and a network failure all end in onError with the same generic message.
 */
package app.core.ui.home.capsule;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.CapsuleResponse;
import com.alsavia.pscguidance.Model.CapsuleResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads one page of capsules of a subject. */
public class CapsulePresenter {

    public interface CapsuleListener {
        void onCapsulesLoaded(List<CapsuleResult> capsules, CapsuleResponse response);

        void onError(String error);
    }

    /**
     * The arguments go to the API in order, with ApiClient.token as the key; ApiClient.init must
     * have run.
     */
    public void fetchCapsules(CapsuleListener listener, int subId, int status, int instituteId, int page, int userId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchCapsules(ApiClient.token, subId, status, instituteId, page, userId)
                .enqueue(new Callback<CapsuleResponse>() {
                    @Override
                    public void onResponse(Call<CapsuleResponse> call, Response<CapsuleResponse> response) {
                        CapsuleResponse body = response.body();
                        // Retrofit gives a null body for non-2xx replies, so HTTP errors land in
                        // onError too.
                        if (body != null && body.getStatus()) listener.onCapsulesLoaded(body.getCapsuleResults(), body);
                        else listener.onError("Something wrong");
                    }

                    @Override
                    public void onFailure(Call<CapsuleResponse> call, Throwable t) {
                        // The Throwable is dropped; the listener cannot tell a network failure
                        // from a server refusal.
                        listener.onError("Something wrong");
                    }
                });
    }
}
