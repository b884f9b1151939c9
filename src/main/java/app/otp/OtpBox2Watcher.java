/*
 * Reuses OtpBox1Watcher's logic with otp.otpBox3 as the target, read once at construction.
 */
package app.otp;

import com.alsavia.pscguidance.Otp.Otp;

/**
 * Moves the focus to box 3 once box 2 holds its digit.
 */
public class OtpBox2Watcher extends OtpBox1Watcher {

    public OtpBox2Watcher(Otp otp) {
        super(otp.otpBox3);
    }
}
