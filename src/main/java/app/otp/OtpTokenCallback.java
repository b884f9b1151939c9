/*
 * Receives the result of the Firebase instance-ID task. When the task succeeded and has a result,
 * it passes the token and the stored user id to FcmUpdateApi.sendFcmUpdate. A failed or empty task
 * sends nothing.
 */
package app.otp;

import app.fcm.FcmUpdateApi;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.alsavia.pscguidance.Otp.Otp;
import com.google.firebase.iid.InstanceIdResult;

public class OtpTokenCallback implements OnCompleteListener<InstanceIdResult> {

    public final int userId;

    public OtpTokenCallback(Otp otp, int userId) {
        this.userId = userId;

    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            String fcmToken = task.getResult().getToken();
            // A userId of zero or below skips the update.
            if (userId > 0) {
                FcmUpdateApi fcmUpdateApi = new FcmUpdateApi();
                fcmUpdateApi.sendFcmUpdate(userId, fcmToken);
            }
        }
    }
}
