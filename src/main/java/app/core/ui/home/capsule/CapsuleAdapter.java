/*
 * Binds capsule rows to the content_item layout. A tap on a row opens Capsule_4 with the capsule's
 * heading and description. The star sends a bookmark request through BookmarkApi and flips the
 * star at once, without waiting for the reply. The hosting context doubles as the BookmarkApi
 * listener, so it must implement that interface.
 */
package app.core.ui.home.capsule;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.BookmarkApi;
import app.util.CommonUtils;

import com.alsavia.pscguidance.Home.Capsule.Capsule_4;
import com.alsavia.pscguidance.Model.CapsuleResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/** Capsule rows: a tap opens Capsule_4, the star bookmarks the capsule (type 3). */
public class CapsuleAdapter extends RecyclerView.Adapter<CapsuleAdapter.CapsuleHolder> {

    /**
     * Sent to the bookmark API to mark the content as a capsule.
     */
    public static final int BOOKMARK_TYPE = 3;

    public ArrayList<CapsuleResult> capsuleList;
    public final Context context;
    public final int userId;
    /**
     * One API helper per adapter, shared by every row's star.
     */
    public final BookmarkApi bookmarkApi = new BookmarkApi();

    public CapsuleAdapter(ArrayList<CapsuleResult> capsuleList, Context context, int userId) {
        this.capsuleList = capsuleList;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public CapsuleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CapsuleHolder(CommonUtils.inflate(parent, R.layout.content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CapsuleHolder holder, int position) {
        CapsuleResult capsule = capsuleList.get(position);
        holder.heading.setText(capsule.getHeading());
        holder.bookmark.setVisibility(View.VISIBLE);
        // Status 1 shows the orange star; any other value, such as 0, shows the bordered one.
        holder.bookmark.setImageResource(capsule.getBookmark_status() == 1
                ? R.drawable.ic_star_orange_24dp : R.drawable.ic_star_border_black_24dp);
        holder.bookmark.setOnClickListener(v -> {
            // Fails with a ClassCastException on tap if the context is not a
            // BookmarkApi.BookmarkListener.
            bookmarkApi.checkBookmark((BookmarkApi.BookmarkListener) context, userId, BOOKMARK_TYPE, capsule.getCapsules_id());
            // Flips the local status before any reply arrives: 1 becomes 0 and anything else
            // becomes 1.
            capsule.setBookmark_status(capsule.getBookmark_status() == 1 ? 0 : 1);
            // Uses the holder's current position rather than the bind-time one, which may be stale
            // after changes; rebinding redraws the star.
            notifyItemChanged(holder.getAdapterPosition());
        });
        holder.itemView.setOnClickListener(v -> {
            // Capsule_4 gets only heading and description, passed as extras.
            Intent intent = new Intent(context, Capsule_4.class);
            intent.putExtra("heading", capsule.getHeading());
            intent.putExtra("description", capsule.getDescription());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return capsuleList.size();
    }

    public static class CapsuleHolder extends RecyclerView.ViewHolder {
        public final TextView heading;
        public final ImageView bookmark;

        public CapsuleHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.heading);
            bookmark = itemView.findViewById(R.id.bookmark);
        }
    }
}
