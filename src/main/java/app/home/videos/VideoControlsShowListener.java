/*
 * Click handler that acts only in landscape. It shows the control layout, seek bar and
 * exit-full-screen button on Videos2 and pauses the player if one exists. In portrait a click does
 * nothing.
 */
package app.home.videos;

import android.content.res.Configuration;
import android.view.View;

import com.alsavia.pscguidance.Home.Videos.Videos2;

public class VideoControlsShowListener implements View.OnClickListener {
    public final Videos2 videos;

    public VideoControlsShowListener(Videos2 videos) {
        this.videos = videos;
    }

    @Override
    public void onClick(View v) {
        if (videos.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videos.controlLayout.setVisibility(View.VISIBLE);
            videos.seekBar.setVisibility(View.VISIBLE);
            Videos2.getExitFullScreenButton(videos).setVisibility(View.VISIBLE);

            // The player may not be created yet, hence the null check.
            if (videos.youTubePlayer != null) {
                videos.youTubePlayer.pause();
            }
        }
    }
}
