/*
 * Back button handler that closes the Videos2 screen only once its YouTube player exists. Before
 * that, a click does nothing.
 */
package app.home.videos;

import android.view.View;

import com.alsavia.pscguidance.Home.Videos.Videos2;

public class VideoBackClickListener implements View.OnClickListener {
    public final Videos2 videos;

    public VideoBackClickListener(Videos2 videos) {
        this.videos = videos;
    }

    @Override
    public void onClick(View v) {
        if (videos.youTubePlayer == null) {
            return;
        }
        videos.finish();
    }
}
