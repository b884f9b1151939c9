/*
 * Binds a list of AchievementsResult entries to RecyclerView rows that show a circular photo, the
 * name, the exam and a "Rank: n" line. onCreateViewHolder inflates achievements_item and caches
 * its views in an AchievementViewHolder. onBindViewHolder fills those views for a position and
 * attaches an AchievementClickListener that holds this adapter, the position and the entry. That
 * listener writes the tapped entry into the public id, name, exam, photo and rank fields and uses
 * `context` to start the detail screen, so those fields are set by clicks, not by binding.
 */
package app.achievements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.alsavia.pscguidance.Model.AchievementsResult;
import com.alsavia.pscguidance.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AchievementsAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The list is kept by reference and its size is the row count. It must not be null, or
     * getItemCount throws a NullPointerException.
     */
    public ArrayList<AchievementsResult> achievements;

    /**
     * Set only by AchievementClickListener and holds the last tapped entry. Before any tap the id
     * is 0 and the strings are null.
     */
    public int id;
    public String name, exam, photo, rank;

    public AchievementsAdapter(ArrayList<AchievementsResult> achievements, Context context) {
        this.achievements = achievements;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.achievements_item, parent, false);

        return new AchievementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AchievementViewHolder viewHolder = (AchievementViewHolder) holder;
        final AchievementsResult result = achievements.get(position);

        // Picasso loads the photo asynchronously from a fixed uploads path followed by the entry's
        // photo file name. The null callback means success and failure are not handled here.
        Picasso.get().load("https://app-host.example/my/uploads/achievements/crop/" + result.getPhoto()).into(viewHolder.photoImage, null);
        // For example, a rank of 3 shows as "Rank: 3".
        viewHolder.rankText.setText("Rank: " + result.getRank());
        viewHolder.examText.setText(result.getExam());
        viewHolder.nameText.setText(result.getName());

        // Each bind attaches a new listener, which replaces the one left on a recycled row view.
        viewHolder.itemView.setOnClickListener(new AchievementClickListener(
                AchievementsAdapter.this,
                position,
                result
        ));
    }

    public class AchievementViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, examText, rankText;
        public CircleImageView photoImage;

        /**
         * The views are looked up once per holder, so binding a row never repeats findViewById.
         */
        public AchievementViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            examText = itemView.findViewById(R.id.exam);
            rankText = itemView.findViewById(R.id.rank);
            photoImage = itemView.findViewById(R.id.image);
        }
    }
}
