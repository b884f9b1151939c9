/*
 * Lists subjects with a name and a network icon per row, using the same row layout as
 * GridSubjectAdapter. A tap goes to SubjectClickListener, which records the tapped subject's id,
 * kind and name on this adapter and then launches a question screen with the level, type and
 * preliminary flag set at construction. The subject fields therefore reflect only the last tap.
 */
package app.study.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.alsavia.pscguidance.Model.SubjectsResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

public class SubjectAdapter extends RecyclerView.Adapter {

    /**
     * Indexed by position in onBindViewHolder and sized by getItemCount, using the caller's list
     * directly.
     */
    public ArrayList<SubjectsResult> subjects;
    public Context context;
    /**
     * Keeps its default value until a row is tapped.
     */
    public int subId;
    public String subName;
    /**
     * type, level and preliminary are fixed by the constructor and sent unchanged with each
     * launch.
     */
    public int type;
    public int level;
    public int subType;
    public boolean preliminary;

    public SubjectAdapter(ArrayList<SubjectsResult> subjects, Context context, int level, int type, boolean preliminary) {
        this.subjects = subjects;
        this.context = context;
        this.level = level;
        this.type = type;
        this.preliminary = preliminary;
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView subName;
        public ImageView icon;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            subName = itemView.findViewById(R.id.sub_name);
            icon = itemView.findViewById(R.id.icon);
            RelativeLayout layout = itemView.findViewById(R.id.inner_lay);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.new_sub_item, parent, false);

        return new SubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SubjectViewHolder subHolder = (SubjectViewHolder) holder;

        SubjectsResult subjectsResult = subjects.get(position);

        // The icon path is the uploads root, then preliminary or subject, then crop, then the icon
        // name; for example, preliminary true and icon b.png give uploads/preliminary/crop/b.png.
        CommonUtils.withPlaceholder(subjects.get(position), subHolder.subName)
                .load(CommonUtils.newStringBuilder("https://content.example/app/uploads/")
                        .append(preliminary ? "preliminary" : "subject")
                        .append("/crop/")
                        .append(subjectsResult.getIcon()).toString())
                .into(subHolder.icon, null);

        // A new listener on each bind, so a recycled row opens the subject it currently shows.
        holder.itemView.setOnClickListener(new SubjectClickListener(this, subjectsResult));
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

}
