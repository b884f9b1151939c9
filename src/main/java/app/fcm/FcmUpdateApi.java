/*
 * Posts a refreshed messaging token for an id with the shared ApiClient token, and
 * FcmUpdateCallback receives the reply.
 */
package app.fcm;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

public class FcmUpdateApi {
    public void sendFcmUpdate(int id, String refreshedToken) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        api.updateFcmToken(ApiClient.token, id, refreshedToken)
                .enqueue(new FcmUpdateCallback(this));
    }
}
