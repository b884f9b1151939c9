/*
 * Binds a list of institute achievements to RecyclerView rows, each showing a photo loaded by
 * Picasso, a rank, an exam and a name. Every bound row gets its own AchievementClickListener,
 * which writes the tapped row's values into this adapter's public fields before starting the
 * detail screen. The list is held by reference, so the item count follows its current size.
 */
package app.institute.achievements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.InstituteAchievements;
import com.alsavia.pscguidance.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AchievementsAdapter extends RecyclerView.Adapter<AchievementsAdapter.AchievementViewHolder> {

    public ArrayList<InstituteAchievements> achievements;

    public Context context;

    /**
     * Set by AchievementClickListener on each tap, together with the fields below; they keep the
     * last tapped row's values.
     */
    public int achievementId;

    public String achievementName;

    public String exam, rank, photo;

    public AchievementsAdapter(ArrayList<InstituteAchievements> achievements,
                               Context context) {
        this.achievements = achievements;

        this.context = context;
    }

    @Override
    public AchievementsAdapter.AchievementViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.insti_achievements_item,
                parent, false);

        return new AchievementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AchievementViewHolder holder, int position) {
        InstituteAchievements achievement = achievements.get(position);

        // The photo name is appended to a fixed upload path; with null as the Picasso callback,
        // load errors are not reported.
        Picasso.get().load("https://portal.example/my/uploads/achievements/crop/" + achievement.getPhoto())
                .into(holder.imageView, null);

        holder.rankView.setText("Rank: " + achievement.getRank());

        holder.examView.setText(achievement.getExam());

        holder.nameView.setText(achievement.getName());

        // A new listener per bind captures this position; rebinding a recycled holder replaces the
        // old listener.
        holder.itemView.setOnClickListener(new AchievementClickListener(
                this, position, achievement));
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    public class AchievementViewHolder extends RecyclerView.ViewHolder {

        public TextView rankView, examView, nameView;

        public ImageView imageView;

        public AchievementViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);

            examView = itemView.findViewById(R.id.exam);

            rankView = itemView.findViewById(R.id.rank);

            imageView = itemView.findViewById(R.id.image);
        }
    }
}
