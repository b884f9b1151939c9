/*
 * Lists a subject's notes with a bookmark star and opens the tapped note in Subjects_4. The star
 * reflects bookmark_status: 1 is filled, any other value is outlined. Tapping the star sends the
 * request through BookmarkApi, flips the status at once and rebinds the row, so the icon changes
 * without waiting for a reply.
 */
package app.guidance.core.features.subjects;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.BookmarkApi;
import app.util.CommonUtils;

import com.alsavia.pscguidance.Home.Subjects.Subjects_4;
import com.alsavia.pscguidance.Model.NotesResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/** Note rows: a tap opens the document in Subjects_4, the star bookmarks the note (type 6). */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteHolder> {

    /**
     * Passed to BookmarkApi on every star tap from this adapter.
     */
    public static final int BOOKMARK_TYPE = 6;

    public ArrayList<NotesResult> notes;
    public final Context context;
    public final int userId;
    /**
     * One BookmarkApi instance per adapter, shared by all rows.
     */
    public final BookmarkApi bookmarkApi = new BookmarkApi();

    public NotesAdapter(ArrayList<NotesResult> notes, Context context, int userId) {
        this.notes = notes;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public NoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoteHolder(CommonUtils.inflate(parent, R.layout.content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoteHolder holder, int position) {
        NotesResult note = notes.get(position);
        holder.heading.setText(note.heading);
        holder.bookmark.setVisibility(View.VISIBLE);
        holder.bookmark.setImageResource(note.bookmark_status == 1
                ? R.drawable.ic_star_orange_24dp : R.drawable.ic_star_border_black_24dp);
        holder.bookmark.setOnClickListener(v -> {
            // The context is cast to BookmarkApi.BookmarkListener, so this adapter must be built
            // with a context that implements it. The reply goes to that context, not to the
            // adapter.
            bookmarkApi.checkBookmark((BookmarkApi.BookmarkListener) context, userId, BOOKMARK_TYPE, note.id);
            // The flip happens before any reply arrives. A 1 becomes 0 and any other value becomes
            // 1, so an unexpected 2 turns into a bookmark.
            note.bookmark_status = note.bookmark_status == 1 ? 0 : 1;
            // getAdapterPosition gives the row's current place even if items moved since binding.
            // Notifying that row rebinds it with the new icon.
            notifyItemChanged(holder.getAdapterPosition());
        });
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, Subjects_4.class);
            intent.putExtra("file_name", note.file_name);
            intent.putExtra("heading", note.heading);
            intent.putExtra("is_study", false);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public static class NoteHolder extends RecyclerView.ViewHolder {
        public final TextView heading;
        public final ImageView bookmark;

        public NoteHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.heading);
            bookmark = itemView.findViewById(R.id.bookmark);
        }
    }
}
