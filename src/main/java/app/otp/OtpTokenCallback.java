package app.otp;

import app.fcm.FcmUpdateApi;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.alsavia.pscguidance.Otp.Otp;
import com.google.firebase.iid.InstanceIdResult;

public class OtpTokenCallback implements OnCompleteListener<InstanceIdResult> {

    public final int sessionId;

    public OtpTokenCallback(Otp otp, int sessionId) {
        this.sessionId = sessionId;

    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        // Nothing is sent unless both checks pass; a failed task is dropped without any error
        // report.
        if (task.isSuccessful() && task.getResult() != null) {
            String userToken = task.getResult().getToken();
            // A sessionId of zero or below skips the update.
            if (sessionId > 0) {
                FcmUpdateApi fcmUpdateApi = new FcmUpdateApi();
                fcmUpdateApi.sendFcmUpdate(sessionId, userToken);
            }
        }
    }
}
