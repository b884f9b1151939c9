/*
 * Lists subjects and, on tap, opens the next level of the subject tree. The adapter's type and
 * isAudio are passed to every screen it opens, so the whole chain keeps the same values.
 * SubjectsSubAdapter reuses this logic for child levels.
 */
package app.guidance.core.features.subjects;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.alsavia.pscguidance.Home.Class.Class;
import com.alsavia.pscguidance.Home.Subjects.Subjects_2;
import com.alsavia.pscguidance.Home.Subjects.Subjects_3;
import com.alsavia.pscguidance.Model.SubjectsResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/**
 * Subject rows. A subject with children (sub 1) opens Subjects_2; a leaf opens the class list for
 * the audio/video types 15 and 16, else the notes in Subjects_3.
 */
public class SubjectsAdapter extends RecyclerView.Adapter<SubjectsAdapter.SubjectHolder> {

    public ArrayList<SubjectsResult> items;
    public final Context context;
    public final int type;
    public final boolean isAudio;

    public SubjectsAdapter(ArrayList<SubjectsResult> items, Context context, int type, boolean isAudio) {
        this.items = items;
        this.context = context;
        this.type = type;
        this.isAudio = isAudio;
    }

    @Override
    public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectHolder(CommonUtils.inflate(parent, R.layout.content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SubjectHolder holder, int position) {
        SubjectsResult subject = items.get(position);
        holder.name.setText(subject.getSub_name());
        // Routing lives in open, which the subclass inherits unchanged.
        holder.itemView.setOnClickListener(v -> open(subject));
    }

    public void open(SubjectsResult subject) {
        Intent intent;
        // A sub value of 1 takes the child-subject route, and only this branch passes sub_name on.
        if (subject.getSub() == 1) {
            intent = new Intent(context, Subjects_2.class);
            intent.putExtra("sub_name", subject.getSub_name());
        } else {
            // A leaf picks its screen by type alone: 15 or 16 go to Class and every other type
            // goes to Subjects_3. isAudio does not affect the choice.
            intent = new Intent(context, type == 15 || type == 16 ? Class.class : Subjects_3.class);
        }
        // sub_id, type and is_audio are sent on every route.
        intent.putExtra("sub_id", subject.getSub_id());
        intent.putExtra("type", type);
        intent.putExtra("is_audio", isAudio);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SubjectHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public SubjectHolder(View itemView) {
            super(itemView);
            // The name is shown in the layout's heading view.
            name = itemView.findViewById(R.id.heading);
        }
    }
}
