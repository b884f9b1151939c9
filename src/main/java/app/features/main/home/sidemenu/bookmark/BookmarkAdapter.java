/*
 * Binds the user's bookmarks to content_item rows. A row with a question shows the question and
 * its answer; any other row shows a heading and description. The star sends the removal through
 * BookmarkRemovePresenter, on the preliminary or regular path chosen by the Bookmark_Pq screen.
 * The row is dropped from the list immediately. The screen must be the context and is the removal
 * listener.
 */
package app.features.main.home.sidemenu.bookmark;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.alsavia.pscguidance.Home.SideMenu.Bookmark.Bookmark_Pq;
import com.alsavia.pscguidance.Model.Bm_List_Result;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/**
 * Bookmarked items: a question with its answer, or a note, capsule, video or class heading. The
 * star takes the bookmark off and the row goes.
 */
public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkHolder> {

    public ArrayList<Bm_List_Result> items;
    public final Context context;
    public final int userId;
    /**
     * One presenter per adapter, shared by every row's star.
     */
    public final BookmarkRemovePresenter removePresenter = new BookmarkRemovePresenter();

    public BookmarkAdapter(ArrayList<Bm_List_Result> items, Context context, int userId) {
        this.items = items;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public BookmarkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookmarkHolder(CommonUtils.inflate(parent, R.layout.content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BookmarkHolder holder, int position) {
        Bm_List_Result item = items.get(position);
        // Example: a row with a question shows question and answer; a row whose question is null
        // shows heading and description.
        boolean question = item.getQuestion() != null;
        holder.heading.setText(question ? item.getQuestion() : item.getHeading());
        holder.detail.setText(question ? item.getAnswer() : item.getDescription());
        holder.bookmark.setVisibility(View.VISIBLE);
        // Always orange, since every listed row is bookmarked.
        holder.bookmark.setImageResource(R.drawable.ic_star_orange_24dp);
        holder.bookmark.setOnClickListener(v -> {
            // The context is cast to Bookmark_Pq, which must host this adapter.
            Bookmark_Pq screen = (Bookmark_Pq) context;
            screen.progressBar.setVisibility(View.VISIBLE);
            // Preliminary screens send the item's own bookmark type plus the screen type; regular
            // screens send only the screen type.
            if (screen.isPreliminary)
                removePresenter.removePrelim(screen, userId, item.getBookmark_type(), item.getId_of_con(), screen.type);
            else removePresenter.remove(screen, userId, screen.type, item.getId_of_con());
            // The row is removed before any reply, so it stays gone even if the server call fails.
            items.remove(item);
            // The whole list is rebound, since the removed index is not tracked.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BookmarkHolder extends RecyclerView.ViewHolder {
        public final TextView heading;
        public final TextView detail;
        public final ImageView bookmark;

        public BookmarkHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.heading);
            detail = itemView.findViewById(R.id.detail);
            bookmark = itemView.findViewById(R.id.bookmark);
        }
    }
}
