/*
 * Lists an institute's capsules by subject name in a RecyclerView; tapping a row starts
 * Myinsti_Capsule_4 with that capsule's file name as an extra. The adapter reads the list live and
 * keeps the Context to launch the activity.
 */
package app.ui.main.home.sidemenu.institute.capsule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.MyInsti_CapsuleResult;
import com.alsavia.pscguidance.Myinsti_Capsule_4;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/**
 * An institute's capsules by name; a row opens its image in Myinsti_Capsule_4.
 */
public class CapsuleAdapter extends RecyclerView.Adapter<CapsuleAdapter.CapsuleViewHolder> {

    /**
     * Used for startActivity on every row click.
     */
    public Context context;
    public ArrayList<MyInsti_CapsuleResult> capsules;

    public CapsuleAdapter(Context context, ArrayList<MyInsti_CapsuleResult> capsules) {
        this.context = context;
        this.capsules = capsules;
    }

    @Override
    public CapsuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_capsule_item, parent, false);
        return new CapsuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CapsuleViewHolder holder, int position) {
        // Captured as final so the listener created below keeps this row's capsule even if
        // positions change later.
        final MyInsti_CapsuleResult capsule = capsules.get(position);
        holder.nameView.setText(capsule.getSub_name());
        // Each bind replaces the listener, so a recycled holder never opens the capsule of its
        // previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Myinsti_Capsule_4.class);
                // file_name is the key Myinsti_Capsule_4 must read to know which file to show.
                intent.putExtra("file_name", capsule.getFile_name());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return capsules.size();
    }

    public class CapsuleViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public CapsuleViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.sub_name);
        }
    }
}
