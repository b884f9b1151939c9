package app.home.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alsavia.pscguidance.Home.DailyEvents.DailyEventsNews;

/**
 * Receiver tied to one open detail screen. It acts only on broadcasts that carry an int "type"
 * extra.
 */
public class NewsReceiver extends BroadcastReceiver {

    /**
     * These codes must match the values the sender puts in "type".
     */
    private static final int NEW_NEWS = 2;
    private static final int NOT_VALID_USER = 9;

    public final DailyEventsNews activity;

    public NewsReceiver(DailyEventsNews activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without a type are ignored. Unknown type values match no case and do nothing.
        if (!intent.hasExtra("type")) return;
        int action = intent.getIntExtra("type", 0);
        switch (action) {
            case NEW_NEWS:
                DailyEventsNews.fetchNews(activity);
                break;

            case NOT_VALID_USER:
                // log out when the stored token no longer matches the one the broadcast carries
                String token = intent.getStringExtra("token");
                SharedPreferences pref = activity.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                String runningToken = pref.getString("token", "");
                // If the broadcast has no token, the extra is null, equals returns
                // false, and the user is logged out.
                if (!runningToken.equals(token)) activity.logout(true);
                break;
        }
    }
}
