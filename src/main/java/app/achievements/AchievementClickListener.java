/*
 * Opens the achievement detail screen when a row of the achievements list is tapped. On click it
 * reads the entry at `position` from the adapter's list and copies its id, name, exam, rank and
 * photo into the adapter's public fields. It then sends those values as Intent extras to
 * AchievementsView, which it starts from the adapter's context.
 */
package app.achievements;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.pscguidance.Home.Achievements.AchievementsView;
import com.alsavia.pscguidance.Model.AchievementsResult;

public class AchievementClickListener implements View.OnClickListener {

    public final int position;
    public final AchievementsResult result;
    public final AchievementsAdapter adapter;

    public AchievementClickListener(AchievementsAdapter adapter, int position, AchievementsResult result) {
        this.adapter = adapter;
        this.position = position;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // The data is read from adapter.achievements at click time, not from `result`, so it comes
        // from whatever entry is now at `position`. Each click overwrites the adapter fields.
        adapter.id = adapter.achievements.get(position).getId();
        adapter.name = adapter.achievements.get(position).getName();
        adapter.exam = adapter.achievements.get(position).getExam();
        // The rank is turned into a String, so a rank of 12 is sent as "12" and the receiver must
        // read a string extra.
        adapter.rank = String.valueOf(adapter.achievements.get(position).getRank());
        adapter.photo = adapter.achievements.get(position).getPhoto();

        Log.e("TAG", "news: image name: "+ result.getPhoto());

        Intent intent = new Intent(adapter.context, AchievementsView.class);
        intent.putExtra("id", adapter.id);
        intent.putExtra("name", adapter.name);
        intent.putExtra("exam", adapter.exam);
        // The photo file name travels under the key "image", not "photo".
        intent.putExtra("image", adapter.photo);
        intent.putExtra("rank", adapter.rank);
        adapter.context.startActivity(intent);
        Log.e("TAG", "onClick: ok");
    }
}
