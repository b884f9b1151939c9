/*
 * Drives a countdown on the OTP screen. Each tick writes the seconds left into the timer text.
 * When the time runs out, the text reads "Expired" and the resend view becomes visible.
 */
package app.otp;

import android.os.CountDownTimer;
import android.view.View;

import com.alsavia.pscguidance.Otp.Otp;

public class OtpCountdownTimerAlt extends CountDownTimer {

    public final Otp otp;

    public OtpCountdownTimerAlt(Otp otp, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.otp = otp;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Division by 1000 truncates, so 1,500 ms left is shown as " 1".
        Otp.getTimerText(otp).setText(" " + millisUntilFinished / 1000L);
    }

    @Override
    public void onFinish() {
        Otp.getTimerText(otp).setText("Expired");
        Otp.getResendText(otp).setVisibility(View.VISIBLE);
    }
}
