/*
 * Retrofit callback for the live-class request that turns each outcome into exactly one listener
 * call. A good reply passes on the list and the full response. A bad reply and a transport failure
 * use different messages, so the screen can tell a connection problem apart.
 */
package app.main.core.home.liveclass;

import com.alsavia.pscguidance.Model.LiveClassResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands today's live classes to the listener; a null body, a false status or a failed request is
 * an error.
 */
public class LiveClassCallback implements Callback<LiveClassResponse> {
    public final LiveClassPresenter.LiveClassListener listener;

    public LiveClassCallback(LiveClassPresenter presenter, LiveClassPresenter.LiveClassListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<LiveClassResponse> call, Response<LiveClassResponse> response) {
        LiveClassResponse body = response.body();
        // A status of false is handled like a missing body.
        if (body != null && body.status) {
            listener.onLiveClassesLoaded(body.liveClassResults, body);
        } else {
            listener.onLiveClassesError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<LiveClassResponse> call, Throwable t) {
        // Retrofit calls this on network or conversion errors. HTTP error codes arrive in
        // onResponse instead, with a null body.
        listener.onLiveClassesError("Connection Fail");
    }
}
