package app.fcm;

import com.alsavia.pscguidance.Model.FcmUpdateResponse;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Every result is ignored, so an FCM token update is fire-and-forget and failures are never
 * retried.
 */
public class FcmUpdateCallback implements d_2<FcmUpdateResponse> {
    public FcmUpdateCallback(FcmUpdateApi fcmUpdateApi) {
        // ignore
    }

    @Override
    public void a(b_2<FcmUpdateResponse> call, E<FcmUpdateResponse> response) {
        // ignore
    }

    @Override
    public void a(b_2<FcmUpdateResponse> call, Throwable throwable) {
        // ignore
    }
}
