/*
 * Shows one row per study material with its heading, using the shared content_item layout inflated
 * through CommonUtils. A tap starts Subjects_4 with the file name and heading. The list is held by
 * reference, so the adapter must be notified after the list changes.
 */
package app.guidance.core.features.materials;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.alsavia.pscguidance.Home.Subjects.Subjects_4;
import com.alsavia.pscguidance.Model.NotesResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/** Study material rows; a tap opens the file in Subjects_4 from the study materials folder. */
public class StudyMaterialsAdapter extends RecyclerView.Adapter<StudyMaterialsAdapter.MaterialHolder> {

    public ArrayList<NotesResult> materials;
    /**
     * Used to start the viewer activity. An Activity context can do this without extra intent
     * flags.
     */
    public final Context context;

    public StudyMaterialsAdapter(ArrayList<NotesResult> materials, Context context) {
        this.materials = materials;
        this.context = context;
    }

    @Override
    public MaterialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MaterialHolder(CommonUtils.inflate(parent, R.layout.content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MaterialHolder holder, int position) {
        NotesResult material = materials.get(position);
        holder.heading.setText(material.heading);
        // The lambda captures this row's material, and a recycled holder gets a fresh listener on
        // each bind.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, Subjects_4.class);
            intent.putExtra("file_name", material.file_name);
            intent.putExtra("heading", material.heading);
            // Sends is_study as true for study materials; NotesAdapter sends false for notes.
            intent.putExtra("is_study", true);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    public static class MaterialHolder extends RecyclerView.ViewHolder {
        public final TextView heading;

        public MaterialHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.heading);
        }
    }
}
