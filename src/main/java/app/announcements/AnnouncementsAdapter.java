/*
 * Binds a list of AnnouncementsResult entries to RecyclerView rows that show an image, a title and
 * a description. Rows are inflated from announcements_item and their views are cached in
 * AnnouncementViewHolder. Each bind attaches an AnnouncementClickListener that holds this adapter,
 * the row position and the entry. On a tap that listener fills the public id, title, description,
 * image and author fields and starts the detail screen through `context`, so those fields hold the
 * last tapped entry, not the last bound one.
 */
package app.announcements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.alsavia.pscguidance.Model.AnnouncementsResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

public class AnnouncementsAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The list is kept by reference, and its size is the row count. A null list makes getItemCount
     * throw.
     */
    public ArrayList<AnnouncementsResult> announcements;

    /**
     * Before any tap the id is 0 and the strings are null.
     */
    public int id;
    public String title, description, image, author;

    public AnnouncementsAdapter(ArrayList<AnnouncementsResult> announcements, Context context) {
        this.announcements = announcements;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.announcements_item, parent, false);

        return new AnnouncementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AnnouncementViewHolder viewHolder = (AnnouncementViewHolder) holder;
        final AnnouncementsResult result = announcements.get(position);

        // Picasso loads the image asynchronously from a fixed news uploads path plus the entry's
        // image name. No callback is passed.
        Picasso.get().load("https://app-host.example/my/uploads/news/" + result.getImage()).into(viewHolder.imageView, null);
        viewHolder.titleView.setText(result.getTitle());
        viewHolder.descriptionView.setText(result.getDescription());

        // The listener is replaced on every bind, so a recycled row always opens the entry it now
        // shows.
        viewHolder.itemView.setOnClickListener(new AnnouncementClickListener(
                AnnouncementsAdapter.this,
                position,
                result
        ));
    }

    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView, descriptionView;

        /**
         * Caches the three views once per holder so that binding does not search the layout again.
         */
        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.title);
            descriptionView = itemView.findViewById(R.id.description);
        }
    }
}
