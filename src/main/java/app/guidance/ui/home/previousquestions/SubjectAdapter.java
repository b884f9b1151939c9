/*
 * Lists subjects in new_sub_item rows. On a tap it opens Pq_Sub_2 with the subject id converted to
 * a String and the level the adapter was built with. Every row therefore leads to the same level.
 */
package app.guidance.ui.home.previousquestions;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.alsavia.pscguidance.Home.PreviousQuestions.Pq_Sub_2;
import com.alsavia.pscguidance.Model.SubjectsResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/**
 * Subjects of the subject route; a tap opens the subject's exams at the adapter's level. sub_id
 * goes on as a String, the type the next screens read and send.
 */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectHolder> {

    public ArrayList<SubjectsResult> items;
    public Context context;
    /**
     * level is forwarded as an int extra on every tap.
     */
    public int userId, level;

    public SubjectAdapter(ArrayList<SubjectsResult> items, Context context, int userId, int level) {
        this.items = items;
        this.context = context;
        this.userId = userId;
        this.level = level;
    }

    public static class SubjectHolder extends RecyclerView.ViewHolder {
        public TextView subName;

        public SubjectHolder(ViewGroup parent) {
            // Uses its own row layout rather than the shared name row of ExamAdapter.
            super(CommonUtils.inflate(parent, R.layout.new_sub_item, parent, false));
            subName = itemView.findViewById(R.id.sub_name);
        }
    }

    @Override
    public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectHolder(parent);
    }

    @Override
    public void onBindViewHolder(SubjectHolder holder, int position) {
        // The final capture ties the listener to the subject bound now; rebinding replaces it, so
        // recycled rows follow their current subject.
        final SubjectsResult subject = items.get(position);
        holder.subName.setText(subject.getSub_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Pq_Sub_2.class);
                // String.valueOf writes the id's text form, e.g. 12 becomes "12", which is how the
                // later screens carry sub_id.
                intent.putExtra("sub_id", String.valueOf(subject.getSub_id()));
                intent.putExtra("level", level);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
