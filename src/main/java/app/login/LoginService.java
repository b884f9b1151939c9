/*
 * Starts a login by asking the API to send an OTP to the given phone number, using ApiClient's
 * shared token. The call runs in the background, and LoginCallback reports the result to the
 * listener.
 */
package app.login;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

public class LoginService {

    public interface LoginListener {
        void onSuccess();

        void onError(String message);
    }


    public void login(LoginListener listener, String phone) {
        PscGuidanceApi service = ApiClient.getClient()
                .create(PscGuidanceApi.class);
        service.sendOtp(ApiClient.token, phone).enqueue(new LoginCallback(this, listener));
    }

}
