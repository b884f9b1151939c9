/*
 * Drives the OTP screen's countdown. Each tick shows the whole seconds left. When the time runs
 * out, the text becomes "Expired" and the resend control is made visible.
 */
package app.otp;

import android.os.CountDownTimer;
import android.view.View;

import com.alsavia.pscguidance.Otp.Otp;

public class OtpCountdownTimer extends CountDownTimer {
    public final Otp otp;

    public OtpCountdownTimer(Otp otp, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.otp = otp;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction; for example, 59,999 ms left shows " 59".
        Otp.getTimerText(otp).setText(" " + millisUntilFinished / 1000L);
    }

    @Override
    public void onFinish() {
        Otp.getTimerText(otp).setText("Expired");
        Otp.getResendText(otp).setVisibility(View.VISIBLE);
    }
}
