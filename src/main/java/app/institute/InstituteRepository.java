/*
 * Starts an asynchronous institute-profile request and hands its outcome to an InstituteCallback,
 * which calls the caller's InstituteListener once.
 */
package app.institute;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.InstituteResponse;

public class InstituteRepository {

    public interface InstituteListener {
        void onResponse(InstituteResponse institute);

        void onError(String errorMessage);
    }

    public InstituteRepository() {
    }

    /**
     * Fetches the institute profile for {@code instituteId}, authenticated with the
     * shared {@link ApiClient#token}.
     */
    public void loadInstitute(InstituteListener listener, int instituteId) {
        // A new service proxy is built on each call; enqueue returns at once, so loadInstitute
        // never blocks and the listener fires later.
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchInstituteProfile(ApiClient.token, instituteId)
                .enqueue(new InstituteCallback(this, listener));
    }

}
