/*
 * Shows subjects in a RecyclerView, each row with its name and an icon that Picasso loads from the
 * backend by the subject's icon file name. Tapping a row hands it to SubjectClickListener. That
 * listener writes the chosen subject into this adapter's sub, subId and subName fields and reads
 * type, set once in the constructor, to start the next screen.
 */
package app.home.videos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.alsavia.pscguidance.Model.SubjectsResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

public class SubjectsAdapter2 extends RecyclerView.Adapter<SubjectsAdapter2.SubjectsViewHolder> {

    public ArrayList<SubjectsResult> subjects;
    public Context context;
    /**
     * Passed to VideosSub_2 as the type extra when a subject with sub 1 is tapped; nothing here
     * changes it after construction.
     */
    public int type;
    /**
     * sub, subId and subName start as 0, 0 and null and are set only by SubjectClickListener when
     * a row is tapped.
     */
    public int sub;
    public int subId;
    public String subName;
    public SubjectsAdapter2(ArrayList<SubjectsResult> subjects, Context context, int type) {
        this.subjects = subjects;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so subjects must not be null.
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectsViewHolder holder, @SuppressLint("RecyclerView") int position) {
        SubjectsResult subject = subjects.get(position);
        holder.nameView.setText(subjects.get(position).getSub_name());
        // The icon loads asynchronously, and the null callback means load results are not reported
        // back.
        Picasso.get()
                .load("https://backend.example/my/uploads/subject/crop/" + subjects.get(position).getIcon())
                .into(holder.iconView, null);

        // A new listener is attached on each bind, so a recycled view always acts on the subject
        // now at its position.
        holder.itemView.setOnClickListener(new SubjectClickListener(this, subject));
    }

    @NonNull
    @Override
    public SubjectsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item, parent, false);
        return new SubjectsViewHolder(view);
    }

    public class SubjectsViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public SubjectsViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.sub_name);
            iconView = view.findViewById(R.id.icon);
            RelativeLayout innerLay = view.findViewById(R.id.inner_lay);
        }
    }
}
