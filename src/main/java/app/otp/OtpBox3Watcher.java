/*
 * Reuses OtpBox1Watcher's logic with otp.otpBox4 as the target, read once at construction.
 */
package app.otp;

import com.alsavia.pscguidance.Otp.Otp;

/**
 * Moves the focus to box 4 once box 3 holds its digit.
 */
public class OtpBox3Watcher extends OtpBox1Watcher {

    public OtpBox3Watcher(Otp otp) {
        super(otp.otpBox4);
    }
}
