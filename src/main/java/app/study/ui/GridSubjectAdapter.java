/*
 * Binds subject entries to grid cells, each showing a name and an icon. A tap hands the subject to
 * GridSubjectClickListener. That listener copies the subject's id, kind and name into this
 * adapter's fields, then starts one of two question screens with the adapter's level, type and
 * preliminary flag. So subId, subName and subType always hold the last tapped subject, not any
 * bound one.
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

public class GridSubjectAdapter extends RecyclerView.Adapter {

    /**
     * Read by index in onBindViewHolder; its size is the cell count.
     */
    public ArrayList<SubjectsResult> subjects;
    public Context context;
    /**
     * subId, subName and subType keep their default values until the click listener sets them.
     */
    public int subId;
    public String subName;
    /**
     * type, level and preliminary come from the constructor and go unchanged into every launch
     * intent.
     */
    public int type;
    public int level;
    public int subType;
    public boolean preliminary;

    public GridSubjectAdapter(ArrayList<SubjectsResult> subjects, Context context, int level, int type, boolean preliminary) {
        this.subjects = subjects;
        this.context = context;
        this.level = level;
        this.type = type;
        this.preliminary = preliminary;
    }

    public class GridSubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView subName;
        public ImageView icon;

        public GridSubjectViewHolder(View itemView) {
            super(itemView);
            subName = itemView.findViewById(R.id.sub_name);
            icon = itemView.findViewById(R.id.icon);
            RelativeLayout layout = itemView.findViewById(R.id.inner_lay);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.new_sub_item, parent, false);

        return new GridSubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GridSubjectViewHolder subHolder = (GridSubjectViewHolder) holder;

        SubjectsResult subjectsResult = subjects.get(position);

        // withPlaceholder receives the subject and the name view. The icon path chooses the
        // preliminary or subject folder by the flag, then crop, then the icon name; for example,
        // preliminary false and icon a.png give uploads/subject/crop/a.png.
        CommonUtils.withPlaceholder(subjects.get(position), subHolder.subName)
                .load(CommonUtils.newStringBuilder("https://content.example/app/uploads/")
                        .append(preliminary ? "preliminary" : "subject")
                        .append("/crop/")
                        .append(subjectsResult.getIcon()).toString())
                .into(subHolder.icon, null);

        // A new listener on each bind ties the cell to the subject currently at this position.
        holder.itemView.setOnClickListener(new GridSubjectClickListener(this, subjectsResult));
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

}
