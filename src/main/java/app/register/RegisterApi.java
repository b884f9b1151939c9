package app.register;

import app.api.ApiClient;
import app.api.PscGuidanceApi;
import app.common.Constants;

public class RegisterApi {
    public interface RegisterListener {
        void onTokenReceived(String token);

        void onError(String errorMessage);
    }

    /**
     * The arguments go to registerUser in this order, with the shared token first and
     * Constants.requestCode last.
     */
    public void register(RegisterListener listener, int pid, String stream, String name, String nusertype, String institutename, String institutedistrict, int course) {
        PscGuidanceApi api = ApiClient.retrofit().create(PscGuidanceApi.class);
        api.registerUser(ApiClient.token,
                pid, stream, name, nusertype, institutename, institutedistrict, course, Constants.requestCode)
                .enqueue(new RegisterCallback(this, listener));
    }
}
