/*
 * Makes one asynchronous notification request, keyed by user and institute, using the shared
 * client and the stored token, and reports to the listener. Unlike the list-style presenters, the
 * success callback gets only the response, and the listener takes the items out of it itself.
 */
package app.main.core.home.notifications;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.NotificationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads the user's notifications. */
public class NotificationPresenter {

    public interface NotificationListener {
        void onNotificationsLoaded(NotificationResponse response);

        void onNotificationsError(String errorMessage);
    }

    /**
     * listener must not be null. It is called later from the callback, never during this method.
     */
    public void loadNotifications(NotificationListener listener, int userId, int instituteId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchNotifications(ApiClient.token, userId, instituteId)
                .enqueue(new Callback<NotificationResponse>() {
                    @Override
                    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                        NotificationResponse body = response.body();
                        // A missing body, as on an HTTP error reply, and a false status both
                        // become an error.
                        if (body != null && body.status) listener.onNotificationsLoaded(body);
                        else listener.onNotificationsError("Something wrong");
                    }

                    @Override
                    public void onFailure(Call<NotificationResponse> call, Throwable t) {
                        // Transport failures use the same message as a bad reply.
                        listener.onNotificationsError("Something wrong");
                    }
                });
    }
}
