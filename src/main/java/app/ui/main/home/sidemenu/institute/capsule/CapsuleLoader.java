/*
 * Wraps one asynchronous capsule request and turns Retrofit's two callbacks into the Listener's
 * two. It builds the API service from ApiClient and sends the shared ApiClient.token with the
 * three ids. The outcome arrives later, after loadCapsules has returned, and only through the
 * Listener.
 */
package app.ui.main.home.sidemenu.institute.capsule;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.MyInstiCapsuleResponse;
import com.alsavia.pscguidance.Model.MyInsti_CapsuleResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads an institute's capsules of one subject. A reply with a body reaches onCapsulesLoaded,
 * which checks the list itself; a missing body or a failed request reaches onFailure.
 */
public class CapsuleLoader {

    public interface Listener {
        /**
         * Gets both the list and the whole reply. The list is passed on unchecked, so it may be
         * null or empty.
         */
        void onCapsulesLoaded(List<MyInsti_CapsuleResult> results, MyInstiCapsuleResponse response);

        void onFailure(String errorMessage);
    }

    /**
     * id, instituteId and subId go to fetchInstituteCapsules in that order; nothing is validated
     * here.
     */
    public void loadCapsules(final Listener listener, int id, int instituteId, int subId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchInstituteCapsules(ApiClient.token, id, instituteId, subId)
                .enqueue(new Callback<MyInstiCapsuleResponse>() {
                    @Override
                    public void onResponse(Call<MyInstiCapsuleResponse> call, Response<MyInstiCapsuleResponse> response) {
                        MyInstiCapsuleResponse body = response.body();
                        // A reply without a body, such as an error status Retrofit did not parse,
                        // is reported like a network failure, so onCapsulesLoaded never sees a
                        // null body.
                        if (body == null) {
                            listener.onFailure("Something wrong");
                            return;
                        }
                        listener.onCapsulesLoaded(body.capsuleResults, body);
                    }

                    @Override
                    public void onFailure(Call<MyInstiCapsuleResponse> call, Throwable t) {
                        // The Throwable is dropped; the listener gets the same fixed message as
                        // for a missing body.
                        listener.onFailure("Something wrong");
                    }
                });
    }
}
