/*
 * Binds subjects into rows inflated from new_sub_item and routes each tap by the subject's sub
 * flag. Every bind sets the name, starts an icon load and installs a fresh click listener that
 * captures that row's subject. Because RecyclerView reuses rows, setting the listener on each bind
 * keeps a recycled row from opening the subject it showed before. The adapter holds the caller's
 * list, so changes show only after the caller notifies it.
 */
package app.ui.main.home.sidemenu.institute.capsule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule_2;
import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule_3;
import com.alsavia.pscguidance.Model.SubjectsResult;
import com.alsavia.pscguidance.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Capsule subjects with name and icon. A subject with sub == 1 has sub-subjects and opens
 * Myinsti_Capsule_2; any other opens its capsule list, Myinsti_Capsule_3.
 */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {

    /**
     * The caller's list itself; its size and order are the rows'.
     */
    public ArrayList<SubjectsResult> subjects;
    public Context context;
    public int type;

    public SubjectAdapter(ArrayList<SubjectsResult> subjects, Context context, int type) {
        this.subjects = subjects;
        this.context = context;
        this.type = type;
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {
        // final so the click listener below can capture this row's subject.
        final SubjectsResult subject = subjects.get(position);
        holder.nameView.setText(subject.getSub_name());
        // Picasso fetches the icon in the background and cancels any earlier load into the same
        // reused ImageView.
        Picasso.get().load("https://backend.example/my/uploads/subject/crop/" + subject.getIcon())
                .into(holder.iconView, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Example: sub 1 opens Myinsti_Capsule_2 with sub_name and sub_id; sub 0 or 2
                // opens Myinsti_Capsule_3 with sub_id only.
                if (subject.getSub() == 1) {
                    intent = new Intent(context, Myinsti_Capsule_2.class);
                    intent.putExtra("sub_name", subject.getSub_name());
                } else {
                    intent = new Intent(context, Myinsti_Capsule_3.class);
                }
                // Set after the branch so both screens receive sub_id.
                intent.putExtra("sub_id", subject.getSub_id());
                // Started from the stored context, not from the clicked view's.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            // Looked up once per row here, so binds do not search the view tree again.
            nameView = itemView.findViewById(R.id.sub_name);
            iconView = itemView.findViewById(R.id.icon);
        }
    }
}
