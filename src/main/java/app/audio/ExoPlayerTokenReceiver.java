package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alsavia.pscguidance.Home.Audio.AudioPlayer;

public class ExoPlayerTokenReceiver extends BroadcastReceiver {

    public final AudioPlayer player;

    public ExoPlayerTokenReceiver(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a "type" extra equal to 9 starts the token check. Other values, including the
        // default 0, are ignored.
        if (intent.hasExtra("type")) {
            if (intent.getIntExtra("type", 0) == 9) {

                String token = intent.getStringExtra("token");
                SharedPreferences sharedPreferences = player.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                String currentToken = sharedPreferences.getString("token", "");
                // Logs out when the stored token differs from the one the broadcast carries. A
                // missing token never matches, so it also logs out.
                if (!currentToken.equals(token)) {
                    // Logout
                    player.logout(true);
                    return;
                }
            }
        } else if (intent.hasExtra("audio")) {

        }
    }
}
