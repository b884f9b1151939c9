package app.otp;

import app.fcm.FcmUpdateApi;

import c.f.a.c.m.OnCompleteListener;
import c.f.a.c.m.Task;

import com.alsavia.pscguidance.Otp.Otp;

public class OtpTokenCallback implements OnCompleteListener<c.f.b.h.a_2> {

    public final int sessionId;

    public OtpTokenCallback(Otp otp, int sessionId) {
        this.sessionId = sessionId;

    }

    @Override
    public void onComplete(Task<c.f.b.h.a_2> task) {
        // Nothing is sent unless both checks pass; a failed task is dropped without any error
        // report.
        if (task.d() && task.getResult() != null) {
            String userToken = ((c.f.b.h.c_2) task.getResult()).b;
            // A sessionId of zero or below skips the update.
            if (sessionId > 0) {
                FcmUpdateApi fcmUpdateApi = new FcmUpdateApi();
                fcmUpdateApi.sendFcmUpdate(sessionId, userToken);
            }
        }
    }
}
