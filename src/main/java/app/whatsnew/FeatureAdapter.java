/*
 * Shows the name of each NewFeatureModel as one row of the what's-new dialog's list. The list
 * passed in is kept by reference and its size is the row count. Rows are inflated from
 * new_feature_item, only the name TextView is filled, and no click handling is attached.
 */
package app.whatsnew;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.NewFeatureModel;
import com.alsavia.pscguidance.R;

import java.util.List;

public class FeatureAdapter extends RecyclerView.Adapter {

    /**
     * Must not be null, since getItemCount calls size() on it.
     */
    public List<NewFeatureModel> items;

    public FeatureAdapter(List<NewFeatureModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_feature_item, parent, false);
        return new FeatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FeatureViewHolder viewHolder = (FeatureViewHolder) holder;
        NewFeatureModel model = items.get(position);

        viewHolder.nameText.setText(model.getName());
    }

    public class FeatureViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public FeatureViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder and reused on every bind.
            nameText = itemView.findViewById(R.id.name);
        }
    }
}
