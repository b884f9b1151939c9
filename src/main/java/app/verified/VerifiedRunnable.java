/*
 * Calls openNextScreen on the OtpVerified activity it holds each time it runs.
 */
package app.verified;

import com.alsavia.pscguidance.OtpVerified.OtpVerified;

public class VerifiedRunnable implements Runnable {

    public final OtpVerified activity;

    public VerifiedRunnable(OtpVerified activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openNextScreen();
    }
}
