/*
 * Sends a registration in the background with the shared token, user id, name, location, pincode,
 * address, institute id and the current Constants.requestCode. RegisterCallback turns the reply
 * into a token or an error for the listener.
 */
package app.register;

import app.api.ApiClient;
import app.api.PscGuidanceApi;
import app.common.Constants;

public class RegisterApi {
    public interface RegisterListener {
        void onTokenReceived(String token);

        void onError(String errorMessage);
    }

    public void register(RegisterListener listener, int userId, String name, String latitude, String longitude, String pincode, String address, int instituteId) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        api.registerUser(ApiClient.token,
                userId, name, latitude, longitude, pincode, address, instituteId, Constants.requestCode)
                .enqueue(new RegisterCallback(this, listener));
    }
}
