/*
 * Shows LiveClassResult rows from the live_class_item layout, each with its heading and a
 * thumbnail loaded by Picasso from a fixed upload folder. Every bind attaches a new
 * LiveClassClickListener that holds this adapter, and the listener uses the adapter's context to
 * start the player.
 */
package app.main.core.home.liveclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.LiveClassResult;
import com.alsavia.pscguidance.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Rows of today's live classes; a tap opens the stream in Videos2.
 */
public class LiveClassAdapter extends RecyclerView.Adapter<LiveClassAdapter.LiveClassViewHolder> {
    /**
     * LiveClassClickListener reads this at click time to start Videos2.
     */
    public Context context;
    /**
     * The list is kept by reference, so changes to it show only after the adapter is notified.
     */
    public List<LiveClassResult> items;

    public LiveClassAdapter(Context context, List<LiveClassResult> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public LiveClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveClassViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveClassViewHolder holder, int position) {
        LiveClassResult live = items.get(position);
        holder.heading.setText(live.heading);
        // The thumbnail value is appended as a file name to the base path. A null callback means
        // load errors are not reported anywhere.
        Picasso.get().load("https://media-host.example/my/uploads/videos/" + live.thumbnail).into(holder.thumbnail, null);
        // A new listener on each bind ties the tap to the item now at this position, even when the
        // holder is reused.
        holder.itemView.setOnClickListener(new LiveClassClickListener(this, live));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class LiveClassViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView heading;

        public LiveClassViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image);
            heading = itemView.findViewById(R.id.heading);
        }
    }
}
