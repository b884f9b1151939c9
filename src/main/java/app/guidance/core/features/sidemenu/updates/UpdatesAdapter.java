/*
 * Lists update entries with title and date in the shared content_item layout, and opens
 * UpdateDetails for the tapped entry. The list is held by reference, so the screen must notify the
 * adapter after changing it.
 */
package app.guidance.core.features.sidemenu.updates;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.alsavia.pscguidance.Home.SideMenu.UpdateHistory.UpdateDetails;
import com.alsavia.pscguidance.Model.WhatsNewModel;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/** Update rows (title and date); a tap opens UpdateDetails with the whole update. */
public class UpdatesAdapter extends RecyclerView.Adapter<UpdatesAdapter.UpdateHolder> {

    public final Context context;
    public ArrayList<WhatsNewModel> updates;

    public UpdatesAdapter(Context context, ArrayList<WhatsNewModel> updates) {
        this.context = context;
        this.updates = updates;
    }

    @Override
    public UpdateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UpdateHolder(CommonUtils.inflate(parent, R.layout.content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(UpdateHolder holder, int position) {
        WhatsNewModel update = updates.get(position);
        holder.heading.setText(update.getTitle());
        holder.detail.setText(update.getDate());
        // The listener is set on each bind, so a recycled row opens the update it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, UpdateDetails.class);
            // The whole model goes into the intent as one extra, which requires WhatsNewModel to
            // be Serializable or Parcelable. UpdateDetails reads it under the key "details".
            intent.putExtra("details", update);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return updates.size();
    }

    /**
     * Finds the two text views once per row, so binding only sets text.
     */
    public static class UpdateHolder extends RecyclerView.ViewHolder {
        public final TextView heading;
        public final TextView detail;

        public UpdateHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.heading);
            detail = itemView.findViewById(R.id.detail);
        }
    }
}
