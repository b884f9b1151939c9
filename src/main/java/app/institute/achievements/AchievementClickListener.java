/*
 * Handles a tap on an achievement row by copying that row's id, name, exam, rank and photo into
 * the adapter's public fields and opening AchievementsView with them as Intent extras. Values are
 * read from the adapter's list at the captured position at tap time.
 */
package app.institute.achievements;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.pscguidance.Home.Achievements.AchievementsView;
import com.alsavia.pscguidance.Model.InstituteAchievements;

public class AchievementClickListener implements View.OnClickListener {

    public final AchievementsAdapter adapter;

    public final int position;

    public final InstituteAchievements achievement;

    public AchievementClickListener(AchievementsAdapter adapter,

                                    int position,

                                    InstituteAchievements achievement) {
        this.adapter = adapter;

        this.position = position;

        this.achievement = achievement;
    }

    @Override
    public void onClick(View view) {
        // The captured position must still be a valid index into adapter.achievements when the row
        // is tapped.
        adapter.achievementId = adapter.achievements.get(position).getId();

        adapter.achievementName = adapter.achievements.get(position).getName();

        adapter.exam = adapter.achievements.get(position).getExam();

        // Rank is stored in its String.valueOf form, so the "rank" extra is a string.
        adapter.rank = String.valueOf(adapter.achievements.get(position).getRank());

        adapter.photo = adapter.achievements.get(position).getPhoto();

        Log.e("TAG", "news: image name: " + achievement.getPhoto());

        Intent intent = new Intent(adapter.context, AchievementsView.class);

        intent.putExtra("id", adapter.achievementId);

        intent.putExtra("name", adapter.achievementName);

        intent.putExtra("exam", adapter.exam);

        intent.putExtra("image", adapter.photo);

        intent.putExtra("rank", adapter.rank);

        adapter.context.startActivity(intent);

        Log.e("TAG", "onClick: ok");
    }
}
