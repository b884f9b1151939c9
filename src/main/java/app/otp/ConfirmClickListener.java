/*
 * On click, asks the dialog's OtpService to send an OTP to the dialog's phone number, then
 * dismisses the dialog straight away.
 */
package app.otp;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {

    public final CallRequestDialog dialog;

    public ConfirmClickListener(CallRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.otpService.sendOtp(dialog.listener, dialog.phoneNumber);
        dialog.dismiss();
    }
}
