/*
 * Turns the outcome of the login call into one of two listener calls. A body whose status is true
 * leads to onSuccess. A false status passes the server's message to onError, and a missing body or
 * a network failure both give onError with "Connection failed".
 */
package app.login;

import com.alsavia.pscguidance.Model.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<LoginResponse> {

    public final LoginService.LoginListener listener;


    public LoginCallback(LoginService loginService, LoginService.LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse loginResponse = response.body();
        if (loginResponse == null) {
            listener.onError("Connection failed");
            return;
        }
        if (loginResponse.getStatus()) {
            listener.onSuccess();
        } else {
            listener.onError(loginResponse.getMessage());
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        listener.onError("Connection failed");
    }

}
