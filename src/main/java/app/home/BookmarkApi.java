package app.home;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

public class BookmarkApi {

    public interface BookmarkListener {
        void onBookmarkStatus(int status);
        void onBookmarkError(String error);
    }

    /**
     * Checks a bookmark. The order is userId, type, conId after the token.
     */
    public void checkBookmark(BookmarkApi.BookmarkListener listener, int userId, int type, int conId) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        api.fetchBookmarks(ApiClient.token, userId, type, conId).enqueue(new BookmarkResultCallback(this, listener));
    }

    /**
     * Sends prelimsType as the last field through fetchPrelimBookmarks. The listener gets the
     * status from the reply.
     */
    public void addBookmark(BookmarkApi.BookmarkListener listener, int userId, int type, int conId, int prelimsType) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        api.fetchPrelimBookmarks(ApiClient.token, userId, type, conId, prelimsType).enqueue(new BookmarkStatusCallback(this, listener));
    }
}
