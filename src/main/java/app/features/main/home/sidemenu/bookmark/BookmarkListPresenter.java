/*
 * Requests a user's bookmarks of one type from either the regular or the preliminary endpoint.
 * Both requests share one callback. A successful reply passes the result list and full response to
 * the listener, while a null body, a false status or a network failure report the same generic
 * message.
 */
package app.features.main.home.sidemenu.bookmark;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.Bm_List_Response;
import com.alsavia.pscguidance.Model.Bm_List_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads the user's bookmarks of one type, from the regular or the preliminary list. */
public class BookmarkListPresenter {

    public interface BookmarkListListener {
        void onBookmarkListLoaded(List<Bm_List_Result> results, Bm_List_Response response);

        void onFailure(String errorString);
    }

    /**
     * Regular list; ApiClient.token is sent as the key.
     */
    public void getBookmarkList(BookmarkListListener listener, int userId, int type) {
        enqueue(ApiClient.getClient().create(PscGuidanceApi.class).fetchBookmarkList(ApiClient.token, userId, type), listener);
    }

    /**
     * Preliminary list, with the same arguments on its own endpoint.
     */
    public void getPrelimBookmarkList(BookmarkListListener listener, int userId, int type) {
        enqueue(ApiClient.getClient().create(PscGuidanceApi.class).fetchPrelimBookmarkList(ApiClient.token, userId, type), listener);
    }

    /**
     * Shared by both lists, so they fail and succeed in the same way.
     */
    public void enqueue(Call<Bm_List_Response> call, BookmarkListListener listener) {
        call.enqueue(new Callback<Bm_List_Response>() {
            @Override
            public void onResponse(Call<Bm_List_Response> call, Response<Bm_List_Response> response) {
                Bm_List_Response body = response.body();
                // A non-2xx reply gives a null body and so reaches onFailure.
                if (body != null && body.isStatus()) listener.onBookmarkListLoaded(body.getBm_list_results(), body);
                else listener.onFailure("Something wrong");
            }

            @Override
            public void onFailure(Call<Bm_List_Response> call, Throwable t) {
                // The Throwable is not passed on.
                listener.onFailure("Something wrong");
            }
        });
    }
}
