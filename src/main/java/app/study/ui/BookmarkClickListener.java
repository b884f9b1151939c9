/*
 * Toggles a question's bookmark. The request goes through the adapter's bookmark API, the cached
 * status on the adapter's list is flipped, and the row is redrawn so the star changes at once. The
 * adapter's context is cast to BookmarkApi.BookmarkListener, so it must implement that interface
 * or the cast throws.
 */
package app.study.ui;

import android.view.View;

import app.home.BookmarkApi;

import com.alsavia.pscguidance.Model.QnAResult;

public class BookmarkClickListener implements View.OnClickListener {

    public final QnAAdapter adapter;
    public final QnAResult qnaResult;
    public final int resultId;
    public final int position;

    public BookmarkClickListener(QnAAdapter adapter, QnAResult qnaResult, int resultId, int position) {
        this.adapter = adapter;
        this.qnaResult = qnaResult;
        this.resultId = resultId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Stored on the adapter, so its shared bookmarkType field holds the type of the last
        // clicked item.
        adapter.bookmarkType = qnaResult.getBookmark_type();

        // In preliminary mode addBookmark also sends the adapter's preliminaryType; otherwise
        // checkBookmark is called without it.
        if (adapter.usePreliminary) {
            adapter.bookmarkRepository.addBookmark((BookmarkApi.BookmarkListener) adapter.context, adapter.userId,
                    adapter.bookmarkType, resultId, adapter.preliminaryType);
        } else {
            adapter.bookmarkRepository.checkBookmark((BookmarkApi.BookmarkListener) adapter.context, adapter.userId,
                    adapter.bookmarkType, resultId);
        }

        // Example: a status of 0 becomes 1, and any other value, including 1, becomes 0.
        if (qnaResult.getBookmark_status() == 0) {
            adapter.results.get(position).setBookmark_status(1);
        } else {
            adapter.results.get(position).setBookmark_status(0);
        }

        //update image
        adapter.notifyItemChanged(position);
    }
}
