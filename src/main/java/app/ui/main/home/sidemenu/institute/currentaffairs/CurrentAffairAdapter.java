/*
 * Binds heading and description text into rows from myinsti_text_item, reading its data only
 * through items(). Count and binding both go through items(). A subclass that overrides it with a
 * list of a MyInsti_CurrentAffair subtype therefore reuses the layout and binding unchanged, as
 * NewsAdapter does.
 */
package app.ui.main.home.sidemenu.institute.currentaffairs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.MyInsti_CurrentAffair;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The institute's current affairs strip: heading and description of each item. The news strip
 * shows its own list the same way.
 */
public class CurrentAffairAdapter extends RecyclerView.Adapter<CurrentAffairAdapter.CurrentAffairViewHolder> {

    /**
     * Returned by items() in this class; a subclass that overrides items() may leave it null.
     */
    public ArrayList<MyInsti_CurrentAffair> currentAffairs;
    public Context context;

    public CurrentAffairAdapter(ArrayList<MyInsti_CurrentAffair> currentAffairs, Context context) {
        this.currentAffairs = currentAffairs;
        this.context = context;
    }

    @Override
    public CurrentAffairViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_text_item, parent, false);
        return new CurrentAffairViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CurrentAffairViewHolder holder, int position) {
        // Reads items(), not currentAffairs, so an override's list is the one bound.
        MyInsti_CurrentAffair currentAffair = items().get(position);
        holder.headingView.setText(currentAffair.getHeading());
        holder.descriptionView.setText(currentAffair.getDescription());
    }

    @Override
    public int getItemCount() {
        // Must count the same list onBindViewHolder reads, hence the same items() call.
        return items().size();
    }

    /** The list shown. */
    protected List<? extends MyInsti_CurrentAffair> items() {
        // The wildcard return type lets an override narrow the result to a list of a subclass.
        return currentAffairs;
    }

    public class CurrentAffairViewHolder extends RecyclerView.ViewHolder {
        public TextView headingView, descriptionView;

        public CurrentAffairViewHolder(View itemView) {
            super(itemView);
            headingView = itemView.findViewById(R.id.heading);
            descriptionView = itemView.findViewById(R.id.description);
        }
    }
}
