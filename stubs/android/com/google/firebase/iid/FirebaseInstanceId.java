// Stand-in for Firebase Instance ID (the instance-id / FCM registration service): issues a random token made on this device.
package com.google.firebase.iid;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** The token is made once and then kept, as a registration is. */
    public synchronized Task<InstanceIdResult> getInstanceId() {
        // Kept in memory only, so each new process gets a new token; the library persists its
        // token.
        if (token == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
        final String issued = token;
        return Tasks.forResult(() -> issued);
    }
}
