/*
 * Builds the home menu grid. Each cell shows the icon and label of its GridViewModel, gets a
 * background drawable chosen by the model's id, and gets a HomeClickListener bound to its
 * position. The adapter exposes the item list, the home activity and the last menu type as public
 * fields, which the click listener reads and writes when a cell is tapped.
 */
package app.home.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Model.GridViewModel;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

public class HomeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Written by HomeClickListener just before it launches some screens; it is 0 until the first
     * such tap.
     */
    public int menuType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.grid_item, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates GridViewHolder instances.
        GridViewHolder viewHolder = (GridViewHolder) holder;
        viewHolder.iconView.setImageResource(items.get(position).getImage());
        viewHolder.labelView.setText(items.get(position).getLabel());
        // Ids map to nine backgrounds: 4 and 12 share the fourth, 7 and 11 the seventh, and 9 and
        // 10 the ninth. An id outside 1 to 12 sets nothing, so a recycled cell keeps the
        // background of the row it last showed.
        switch (items.get(position).getId()) {
            case 1:
                viewHolder.backgroundView.setBackgroundResource(R.drawable.guidance_grid_bg1);
                break;
            case 2:
                viewHolder.backgroundView.setBackgroundResource(R.drawable.guidance_grid_bg2);
                break;
            case 3:
                viewHolder.backgroundView.setBackgroundResource(R.drawable.guidance_grid_bg3);
                break;
            case 4:
            case 12:
                viewHolder.backgroundView.setBackgroundResource(R.drawable.guidance_grid_bg4);
                break;
            case 5:
                viewHolder.backgroundView.setBackgroundResource(R.drawable.guidance_grid_bg5);
                break;
            case 6:
                viewHolder.backgroundView.setBackgroundResource(R.drawable.guidance_grid_bg6);
                break;
            case 7:
            case 11:
                viewHolder.backgroundView.setBackgroundResource(R.drawable.guidance_grid_bg7);
                break;
            case 8:
                viewHolder.backgroundView.setBackgroundResource(R.drawable.guidance_grid_bg8);
                break;
            case 9:
            case 10:
                viewHolder.backgroundView.setBackgroundResource(R.drawable.guidance_grid_bg9);
                break;
        }
        // A new listener is created on each bind, so a recycled holder always carries the position
        // of the row it now shows.
        viewHolder.itemView.setOnClickListener(new HomeClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list is kept as passed, so changes to it must be announced to the adapter.
     */
    public ArrayList<GridViewModel> items;
    /**
     * The home screen is the context that menu screens are launched from, and it owns the popup
     * that position 4 reveals.
     */
    public Home home;

    public HomeGridAdapter(ArrayList<GridViewModel> items, Home home) {
        this.items = items;
        this.home = home;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView labelView;
        public LinearLayout backgroundView;

        /**
         * The icon, label and background container are looked up once per holder, so each bind
         * only updates them.
         */
        public GridViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.images);
            labelView = itemView.findViewById(R.id.labels);
            backgroundView = itemView.findViewById(R.id.round);
        }
    }
}
