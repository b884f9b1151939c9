/*
 * Issues three OTP requests: call-for-OTP, verify and resend. Each method creates an API service
 * from ApiClient, sends the shared token and enqueues the call, so it returns before the server
 * answers. Each request has its own callback class, which passes the result to the listener.
 */
package app.otp;

import app.api.ApiClient;
import app.api.PscGuidanceApi;
import app.common.Constants;

import com.alsavia.pscguidance.Model.OtpResponse;

public class OtpService {


    public interface OtpListener {
        void onVerified(boolean verified, OtpResponse response);

        void onError(String message);

        void onSendSuccess();

        void onSendError(String message);

        void onResendSuccess();
    }

    public void sendOtp(OtpListener listener, String phoneNumber) {
        PscGuidanceApi service = ApiClient.getClient()
                .create(PscGuidanceApi.class);
        service.callForOtp(ApiClient.token, phoneNumber).enqueue(new OtpSendCallback(this, listener));
    }


    public void verifyOtp(OtpListener listener, String otp, String phoneNumber) {
        PscGuidanceApi service = ApiClient.getClient()
                .create(PscGuidanceApi.class);
        // Verification also sends Constants.requestCode along with the code and the phone number.
        service.verifyOtp(ApiClient.token, otp, phoneNumber, Constants.requestCode).enqueue(new OtpVerifyCallback(this, listener));
    }


    public void resendOtp(OtpListener listener, String phoneNumber) {
        PscGuidanceApi service = ApiClient.getClient()
                .create(PscGuidanceApi.class);
        service.resendOtp(ApiClient.token, phoneNumber).enqueue(new OtpResendCallback(this, listener));
    }

}
