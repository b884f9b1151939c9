/*
 * Turns the response to a call-for-OTP request into the listener's send methods. A true status
 * calls onSendSuccess, and a false status passes the server's message to onSendError. A missing
 * body or a failed request calls onSendError with "Connection failed". The listener's general
 * onError is never called here.
 */
package app.otp;

import com.alsavia.pscguidance.Model.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpSendCallback implements Callback<LoginResponse> {

    public final OtpService.OtpListener listener;

    public OtpSendCallback(OtpService otpService, OtpService.OtpListener listener) {
        this.listener = listener;
    }


    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse loginResponse = response.body();
        if (loginResponse != null) {
            if (loginResponse.getStatus()) {
                listener.onSendSuccess();
            } else {
                listener.onSendError(loginResponse.getMessage());
            }
        } else {
            listener.onSendError("Connection failed");
        }
    }


    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        listener.onSendError("Connection failed");
    }
}
