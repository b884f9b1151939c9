/*
 * Turns the response to a verify-OTP request into listener calls. A true status calls onVerified
 * with whether the action equals "login", ignoring case, along with the full response. A false
 * status passes the server's message to onError. A missing body or a failed request calls onError
 * with "Connection Fail".
 */
package app.otp;

import com.alsavia.pscguidance.Model.OtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerifyCallback implements Callback<OtpResponse> {

    public final OtpService.OtpListener listener;

    public OtpVerifyCallback(OtpService otpService, OtpService.OtpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        OtpResponse otpResponse = response.body();
        if (otpResponse == null) {
            listener.onError("Connection Fail");
            return;
        }
        if (otpResponse.getStatus()) {
            // For example, an action of "LOGIN" gives true and "register" gives false.
            listener.onVerified(otpResponse.getAction().equalsIgnoreCase("login"), otpResponse);
        } else {
            listener.onError(otpResponse.getMessage());
        }
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        listener.onError("Connection Fail");
    }

}
