/*
 * Retrofit callback for the token update that ignores everything: the constructor drops its
 * argument, and neither a reply nor a failure is checked or reported anywhere.
 */
package app.fcm;

import com.alsavia.pscguidance.Model.FcmUpdateResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class FcmUpdateCallback implements Callback<FcmUpdateResponse> {
    public FcmUpdateCallback(FcmUpdateApi fcmUpdateApi) {
        // ignore
    }

    @Override
    public void onResponse(Call<FcmUpdateResponse> call, Response<FcmUpdateResponse> response) {
        // ignore
    }

    @Override
    public void onFailure(Call<FcmUpdateResponse> call, Throwable throwable) {
        // ignore
    }
}
