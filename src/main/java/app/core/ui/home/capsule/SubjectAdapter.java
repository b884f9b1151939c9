/*
 * Binds capsule subjects to content_item rows, showing each name in the heading view. A tap starts
 * Capsule_2 when the subject has children, or Capsule_3 otherwise. The new screen gets the
 * adapter's type and the subject's id, name and icon as extras.
 */
package app.core.ui.home.capsule;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.alsavia.pscguidance.Home.Capsule.Capsule_2;
import com.alsavia.pscguidance.Home.Capsule.Capsule_3;
import com.alsavia.pscguidance.Model.SubjectsResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/** Capsule subjects: a subject with children (sub 1) opens Capsule_2, a leaf its capsules in Capsule_3. */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectHolder> {

    public ArrayList<SubjectsResult> subjectList;
    public final Context context;
    /**
     * Not used for binding; passed on unchanged to every opened screen.
     */
    public final int type;

    public SubjectAdapter(ArrayList<SubjectsResult> subjectList, Context context, int type) {
        this.subjectList = subjectList;
        this.context = context;
        this.type = type;
    }

    @Override
    public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectHolder(CommonUtils.inflate(parent, R.layout.content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SubjectHolder holder, int position) {
        SubjectsResult subject = subjectList.get(position);
        holder.name.setText(subject.getSub_name());
        // Captures this row's subject, so recycled holders open the row they now show.
        holder.itemView.setOnClickListener(v -> open(subject));
    }

    public void open(SubjectsResult subject) {
        // Example: sub 1 opens Capsule_2; sub 0, or any other value, opens Capsule_3.
        Intent intent = new Intent(context, subject.getSub() == 1 ? Capsule_2.class : Capsule_3.class);
        // Both target screens receive the same four extra keys.
        intent.putExtra("type", type);
        intent.putExtra("sub_id", subject.getSub_id());
        intent.putExtra("sub_name", subject.getSub_name());
        intent.putExtra("icon", subject.getIcon());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }

    public static class SubjectHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public SubjectHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.heading);
        }
    }
}
