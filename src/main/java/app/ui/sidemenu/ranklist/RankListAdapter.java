/*
 * Binds rank rows from rank_list_item: the integer rank as text, the name, and a photo loaded by
 * file name. setItems swaps the whole list and redraws every row, so the adapter can be built
 * before the reply arrives and filled afterwards.
 */
package app.ui.sidemenu.ranklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.Ranklist_Model;
import com.alsavia.pscguidance.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a rank list: rank, photo and name, in the order the server ranked them.
 */
public class RankListAdapter extends RecyclerView.Adapter<RankListAdapter.RankHolder> {
    /**
     * A List rather than an ArrayList, so setItems accepts any list the reply holds.
     */
    public List<Ranklist_Model> items;

    public RankListAdapter(ArrayList<Ranklist_Model> items) {
        this.items = items;
    }

    public void setItems(List<Ranklist_Model> items) {
        this.items = items;
        // A full refresh: no per-row change is computed, so every visible row rebinds.
        notifyDataSetChanged();
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        Ranklist_Model rank = items.get(position);
        // String.valueOf is needed because setText with an int would look up a string resource id;
        // for example, rank 3 shows "3".
        holder.rank.setText(String.valueOf(rank.getRank()));
        holder.name.setText(rank.getName());
        // The photo file name is appended to the registration upload path and loaded by Picasso in
        // the background.
        Picasso.get().load("https://files.example/my/uploads/student_reg/" + rank.getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RankHolder extends RecyclerView.ViewHolder {
        public TextView rank, name;
        public ImageView image;

        public RankHolder(View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.rank);
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
        }
    }
}
