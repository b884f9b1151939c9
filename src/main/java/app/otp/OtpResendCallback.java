/*
 * Turns the response to a resend-OTP request into listener calls. A body whose status is true
 * calls onResendSuccess, and a false status passes the server's message to onError. A missing body
 * or a network failure both call onError with "Connection failed". This path reports failures only
 * through onError, whereas the send path uses onSendError.
 */
package app.otp;

import com.alsavia.pscguidance.Model.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpResendCallback implements Callback<LoginResponse> {

    public final OtpService.OtpListener listener;

    public OtpResendCallback(OtpService otpService, OtpService.OtpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse loginResponse = response.body();
        if (loginResponse != null) {
            if (loginResponse.getStatus()) {
                listener.onResendSuccess();
            } else {
                listener.onError(loginResponse.getMessage());
            }
        } else {
            listener.onError("Connection failed");
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        listener.onError("Connection failed");
    }

}
