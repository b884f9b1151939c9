/*
 * Sends a bookmark call for an already bookmarked item, which the server treats as removal, on the
 * regular or preliminary endpoint. Both requests share one callback. A successful reply passes the
 * response to the listener, while a null body, a false status or a network failure report the same
 * generic message.
 */
package app.features.main.home.sidemenu.bookmark;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.Bookmark_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Takes a bookmark off: the bookmark call toggles, and a listed item is bookmarked. */
public class BookmarkRemovePresenter {

    public interface BookmarkRemoveListener {
        void onBookmarkRemoved(Bookmark_Response response);

        void onError(String errorString);
    }

    /**
     * conId identifies the bookmarked content; type is the bookmark category.
     */
    public void remove(BookmarkRemoveListener listener, int userId, int type, int conId) {
        enqueue(ApiClient.getClient().create(PscGuidanceApi.class).fetchBookmarks(ApiClient.token, userId, type, conId), listener);
    }

    /**
     * The preliminary call also carries the screen's prelimsType.
     */
    public void removePrelim(BookmarkRemoveListener listener, int userId, int type, int conId, int prelimsType) {
        enqueue(ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchPrelimBookmarks(ApiClient.token, userId, type, conId, prelimsType), listener);
    }

    public void enqueue(Call<Bookmark_Response> call, BookmarkRemoveListener listener) {
        call.enqueue(new Callback<Bookmark_Response>() {
            @Override
            public void onResponse(Call<Bookmark_Response> call, Response<Bookmark_Response> response) {
                Bookmark_Response body = response.body();
                // A non-2xx reply gives a null body and ends in onError.
                if (body != null && body.isStatus()) listener.onBookmarkRemoved(body);
                else listener.onError("Something wrong");
            }

            @Override
            public void onFailure(Call<Bookmark_Response> call, Throwable t) {
                // The Throwable is dropped; only the generic message reaches the listener.
                listener.onError("Something wrong");
            }
        });
    }
}
