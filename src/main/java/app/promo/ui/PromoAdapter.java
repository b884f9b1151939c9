/*
 * Shows promo items in a RecyclerView, each row with a heading and a thumbnail that Picasso
 * fetches over the network. The adapter reads from the list it was given, so later changes to that
 * list show up only after the owner notifies the adapter. Each bound row gets a PromoClickListener
 * that holds this adapter and the row's promo, and that listener opens the video screen through
 * the adapter's context.
 */
package app.promo.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import com.squareup.picasso.Picasso;

import com.alsavia.pscguidance.Model.PromoResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

public class PromoAdapter extends RecyclerView.Adapter {

    /**
     * Backing list: onBindViewHolder indexes it directly and getItemCount returns its size, so
     * every bound position must be within its range.
     */
    public ArrayList<PromoResult> promos;
    /**
     * PromoClickListener reads this field to start the next activity, so it must be a context that
     * can start activities.
     */
    public Context context;

    public PromoAdapter(ArrayList<PromoResult> promos, Context context) {
        this.promos = promos;
        this.context = context;
    }

    public class PromoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView heading;

        public PromoViewHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.heading);
            thumbnail = itemView.findViewById(R.id.image);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.promo_item, parent, false);

        return new PromoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromoViewHolder promoHolder = (PromoViewHolder) holder;

        // The thumbnail URL is the fixed uploads folder followed by getThumbnail() exactly as
        // returned, with no encoding or added slash.
        PromoResult promo = promos.get(position);

        // load the thumbnail into the image view
        Picasso.get()
                .load(CommonUtils.newStringBuilder("https://content.example/app/uploads/videos/")
                        .append(promo.getThumbnail())
                        .toString()
                )
                .into(promoHolder.thumbnail, null);

        promoHolder.heading.setText(promo.getHeading());

        // A new listener is made on each bind, so a recycled row always opens the promo now at its
        // position.
        promoHolder.itemView.setOnClickListener(new PromoClickListener(this, promo));
    }

    @Override
    public int getItemCount() {
        return promos.size();
    }
}
