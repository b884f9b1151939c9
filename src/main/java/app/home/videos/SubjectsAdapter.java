/*
 * RecyclerView adapter that shows one row per subject. Each row's icon loads from a fixed base
 * path plus the subject's icon file name, through a request that CommonUtils.withPlaceholder
 * builds from the subject and the row's name view. Each bound row gets a
 * SimpleSubjectClickListener holding this adapter and that row's subject.
 */
package app.home.videos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.alsavia.pscguidance.Model.SubjectsResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

public class SubjectsAdapter extends RecyclerView.Adapter<SubjectsAdapter.SubjectViewHolder> {

    /**
     * Backing list. getItemCount returns its size, so it must not be null.
     */
    public ArrayList<SubjectsResult> subjects;
    public int sub;
    public Context ctx;
    public int subId;
    public String subName;
    public int type;

    public SubjectsAdapter(ArrayList<SubjectsResult> subjects, Context ctx, int type) {
        this.subjects = subjects;
        this.ctx = ctx;
        this.type = type;
    }

    @NonNull
    @Override
    public SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = CommonUtils.inflate(parent, R.layout.new_sub_item, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull SubjectViewHolder holder, final int position) {
        // The subject read here is the one the click listener captures. The image request reads
        // the same list entry.
        final SubjectsResult subject = subjects.get(position);

        CommonUtils.withPlaceholder(subjects.get(position), holder.subjectName)
                .load("https://media.example/my/uploads/subject/crop/"
                        + subjects.get(position).getIcon())
                .into(holder.subjectIcon, null);
        // A new listener is set on every bind and replaces the one from the row's previous
        // position when it is recycled, so a click always carries the subject currently shown.
        holder.itemView.setOnClickListener(new SimpleSubjectClickListener(this, subject));
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    /**
     * Looks up the name and icon views once per inflated row.
     */
    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView subjectName;
        public ImageView subjectIcon;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            subjectName = itemView.findViewById(R.id.sub_name);
            subjectIcon = itemView.findViewById(R.id.icon);
            RelativeLayout layout = itemView.findViewById(R.id.inner_lay);
        }
    }
}
