/*
 * Binds NotificationModel items into the shared content_item layout through CommonUtils.inflate
 * and starts NotificationDetails when a row is tapped. The intent carries the whole model and also
 * a fixed image folder base under the url extra, so the details screen gets both from one place.
 */
package app.main.core.home.notifications;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.alsavia.pscguidance.Home.Notifications.NotificationDetails;
import com.alsavia.pscguidance.Model.NotificationModel;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/** Notification rows (title and message); a tap opens NotificationDetails. */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {

    /**
     * This is passed unchanged to NotificationDetails as the url extra, whichever row is tapped.
     */
    public static final String IMAGE_BASE = "https://media.example/my/uploads/notification/";

    public final Context context;
    /**
     * The list is kept by reference, not copied, so the adapter has to be notified after it
     * changes.
     */
    public ArrayList<NotificationModel> items;

    public NotificationAdapter(Context context, ArrayList<NotificationModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationHolder(CommonUtils.inflate(parent, R.layout.content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        NotificationModel notification = items.get(position);
        holder.heading.setText(notification.getTitle());
        holder.detail.setText(notification.getMessage());
        // The lambda captures this position's notification, and each rebind replaces the listener,
        // so a reused holder never opens an old item.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, NotificationDetails.class);
            // Intent has no putExtra for plain objects, so NotificationModel has to be Parcelable
            // or Serializable for this to compile.
            intent.putExtra("notification", notification);
            intent.putExtra("url", IMAGE_BASE);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, so holders keep no reference to the adapter. Both text views are looked up once per
     * holder.
     */
    public static class NotificationHolder extends RecyclerView.ViewHolder {
        public final TextView heading;
        public final TextView detail;

        public NotificationHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.heading);
            detail = itemView.findViewById(R.id.detail);
        }
    }
}
