/*
 * Retrofit callback for a bookmark check that turns the reply into exactly one listener call. The
 * listener gets the bookmark status on success. It gets a fixed error text when the body is
 * missing, when the status flag is false, or when the request fails. The constructor drops the
 * BookmarkApi argument and keeps only the listener.
 */
package app.home;

import android.util.Log;

import com.alsavia.pscguidance.Model.Bookmark_Response;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class BookmarkResultCallback implements Callback<Bookmark_Response> {

    public final BookmarkApi.BookmarkListener listener;

    public BookmarkResultCallback(BookmarkApi bookmarkApi, BookmarkApi.BookmarkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Bookmark_Response> call, Response<Bookmark_Response> response) {
        Bookmark_Response resp = response.body();
        if (resp != null && resp.isStatus()) {
            // Once the status flag is true, getBookmark_result is read without a null check; the
            // status is logged at error level only after the listener has run.
            int bmStatus = resp.getBookmark_result().getStatus();
            listener.onBookmarkStatus(resp.getBookmark_result().getStatus());

            Log.e("TAG", "onResponse: bmstatus: " + bmStatus);
        } else {
            // A false status or a missing body gets a fixed text; any server message is not
            // passed on.
            listener.onBookmarkError("Something went wrong");
        }
    }

    @Override
    public void onFailure(Call<Bookmark_Response> call, Throwable throwable) {
        listener.onBookmarkError("Connection failed");
    }

}
