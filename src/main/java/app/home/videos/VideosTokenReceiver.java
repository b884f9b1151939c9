/*
 * Broadcast receiver for Videos2 that acts only on type 9. It logs the user out unless the
 * broadcast token equals the token stored in preferences.
 */
package app.home.videos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alsavia.pscguidance.Home.Videos.Videos2;

public class VideosTokenReceiver extends BroadcastReceiver {
    public final Videos2 videos;

    public VideosTokenReceiver(Videos2 videos2) {
        this.videos = videos2;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("type")) {
            int typeKey = intent.getIntExtra("type", 0);
            if (typeKey == 9) {
                String token = intent.getStringExtra("token");
                // A missing token extra is null, so it never equals the stored string and always
                // leads to logout.
                if (videos.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE)
                        .getString("token", "").equals(token))
                    return;
                videos.logout(true);
            }
        }
    }
}
