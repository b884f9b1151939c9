/*
 * Fills the achievement screen from the starting Intent's string extras and loads the photo with
 * Picasso by appending the "image" file name to a fixed upload path.
 */
package com.alsavia.pscguidance.Home.Achievements;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;
import com.squareup.picasso.Picasso;

/**
 * One achievement, as either achievements list passes it: the photo file name in "image", name,
 * exam and the rank as text.
 */
public class AchievementsView extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievements_view);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.name)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.exam)).setText(intent.getStringExtra("exam"));
        ((TextView) findViewById(R.id.rank)).setText("Rank: " + intent.getStringExtra("rank"));
        // into with a null callback loads the image without reporting success or failure.
        Picasso.get().load("https://portal.example/my/uploads/achievements/crop/" + intent.getStringExtra("image"))
                .into((ImageView) findViewById(R.id.image), null);
    }
}
