/*
 * Binds each SubjectsResult to the SubjectHolder shared with the previous-questions screen and
 * sends a tap on to the next SCERT screen. The class and type given at construction travel on in
 * the intent extras, so the next screen keeps the same context.
 */
package app.home.modules.content.scert;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.guidance.ui.home.previousquestions.SubjectAdapter.SubjectHolder;

import com.alsavia.pscguidance.Home.SCERT.SCERT_3;
import com.alsavia.pscguidance.Home.SCERT.SCERT_4;
import com.alsavia.pscguidance.Model.SubjectsResult;

import java.util.ArrayList;

/**
 * SCERT subjects of a class; a subject with sub-subjects (sub 1) opens them, any other its
 * lessons.
 */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectHolder> {

    public ArrayList<SubjectsResult> items;
    public Context context;
    /**
     * cls is passed to both target screens, but type is passed only to SCERT_3.
     */
    public int cls, type;

    public SubjectAdapter(ArrayList<SubjectsResult> items, Context context, int cls, int type) {
        this.items = items;
        this.context = context;
        this.cls = cls;
        this.type = type;
    }

    @Override
    public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectHolder(parent);
    }

    @Override
    public void onBindViewHolder(SubjectHolder holder, int position) {
        // Final so the click handler keeps this row's subject; every bind attaches a new handler
        // for the current item.
        final SubjectsResult subject = items.get(position);
        holder.subName.setText(subject.getSub_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Only a sub value of exactly 1 opens SCERT_3. Any other value, including 0, opens
                // the lessons screen.
                if (subject.getSub() == 1) {
                    intent = new Intent(context, SCERT_3.class);
                    intent.putExtra("sub_name", subject.getSub_name());
                    intent.putExtra("type", type);
                } else {
                    intent = new Intent(context, SCERT_4.class);
                }
                // These extras are added after the branch, so both target screens always get the
                // subject id and class.
                intent.putExtra("sub_id", subject.getSub_id());
                intent.putExtra("cls", cls);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
