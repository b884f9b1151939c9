/*
 * Handles a tap on a video row's bookmark button. It asks the bookmark API to check the bookmark,
 * flips the row's bookmark_status locally, and has the adapter rebind that row so the icon follows
 * the new value.
 */
package app.home.videos;

import android.util.Log;
import android.view.View;

import app.home.BookmarkApi;

import com.alsavia.pscguidance.Model.VideosResult;

public class BookmarkClickListener implements View.OnClickListener {

    public final VideosAdapter adapter;
    public final int userId;
    public final int videoId;
    public final VideosResult video;
    public final int position;

    public BookmarkClickListener(VideosAdapter adapter, int userId, int videoId, VideosResult video, int position) {
        this.adapter = adapter;
        this.userId = userId;
        this.videoId = videoId;
        this.video = video;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // adapter.context must implement BookmarkApi.BookmarkListener, or this cast throws
        // ClassCastException. The constant 5 is passed unchanged as the third argument.
        adapter.bookmarkRepo.checkBookmark((BookmarkApi.BookmarkListener) adapter.context, userId, 5, videoId);

        // The status is read from the bound video but written to the list entry at the bind-time
        // position. Status 0 becomes 1; any other value becomes 0.
        if (video.getBookmark_status() == 0) {
            Log.e("TAG", "onClick: book_1");
            adapter.videos.get(position).setBookmark_status(1);

        } else {

            Log.e("TAG", "onClick: book_0");
            adapter.videos.get(position).setBookmark_status(0);
        }

        // Rebinding runs onBindViewHolder again, which picks the icon from the new status.
        adapter.notifyItemChanged(position);
    }
}
