package app.home;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

public class BookmarkApi {

    public interface BookmarkListener {
        void onBookmarkStatus(int status);
        void onBookmarkError(String error);
    }

    /**
     * Checks a bookmark. The order is quizId, quizType, userId after the token.
     */
    public void checkBookmark(BookmarkApi.BookmarkListener listener, int quizId, int quizType, int userId) {
        PscGuidanceApi api = ApiClient.retrofit().create(PscGuidanceApi.class);
        api.fetchBookmarks(ApiClient.token, quizId, quizType, userId).enqueue(new BookmarkResultCallback(this, listener));
    }

    /**
     * Sends bookmarkStatus as the last field through fetchPrelimBookmarks. The listener gets the
     * status from the reply, not the value sent.
     */
    public void addBookmark(BookmarkApi.BookmarkListener listener, int quizId, int quizType, int userId, int bookmarkStatus) {
        PscGuidanceApi api = ApiClient.retrofit().create(PscGuidanceApi.class);
        api.fetchPrelimBookmarks(ApiClient.token, quizId, quizType, userId, bookmarkStatus).enqueue(new BookmarkStatusCallback(this, listener));
    }
}
