/*
 * Retrofit callback for registration that makes exactly one listener call per reply or failure. A
 * true status with a non-empty token gives onTokenReceived, and a true status with a null or empty
 * token gives Token error!. A false status passes the server's message on. No body, or a failed
 * request, gives Connection Failed.
 */
package app.register;

import com.alsavia.pscguidance.Model.RegisterResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class RegisterCallback implements Callback<RegisterResponse> {
    public final RegisterApi.RegisterListener listener;

    public RegisterCallback(RegisterApi registerApi, RegisterApi.RegisterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
        RegisterResponse registerResponse = response.body();
        if (registerResponse != null && registerResponse.getStatus()) {
            if (null != registerResponse.getToken() && registerResponse.getToken().length() > 0) {
                listener.onTokenReceived(registerResponse.getToken());
            } else {
                listener.onError("Token error!");
            }
        } else {
            if (registerResponse != null) {
                listener.onError(registerResponse.getMessage());
            } else {
                listener.onError("Connection Failed");
            }
        }
    }

    @Override
    public void onFailure(Call<RegisterResponse> call, Throwable throwable) {
        listener.onError("Connection Failed");
    }
}
