/*
 * Click handler that opens Practice_2 and passes the calling activity's level as the "level"
 * extra.
 */
package app.practice.listeners;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.Practice.Practice;
import com.alsavia.pscguidance.Home.Practice.Practice_2;

public class StartPracticeClickListener implements View.OnClickListener {
    public final Practice activity;

    public StartPracticeClickListener(Practice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent homeIntent = new Intent(activity.getApplicationContext(), Practice_2.class);
        homeIntent.putExtra("level", activity.level);
        // The activity is started from the activity rather than from the application context, so
        // no new-task flag is needed.
        activity.startActivity(homeIntent);
    }
}
