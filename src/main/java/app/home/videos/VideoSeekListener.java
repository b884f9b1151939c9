/*
 * Keeps the YouTube player in step with the Videos2 seek bar. A user drag seeks to the bar's
 * progress in milliseconds, shows and updates the progress view, and restarts the seek timer with
 * the video's length. Lifting the finger hides the progress view again.
 */
package app.home.videos;

import android.view.View;
import android.widget.SeekBar;

import com.alsavia.pscguidance.Home.Videos.Videos2;

public class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Videos2 videos;

    public VideoSeekListener(Videos2 videos) {
        this.videos = videos;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // only user drags seek the player, and only once it exists
        if (!fromUser || videos.youTubePlayer == null) {
            return;
        }

        // The running timer is cancelled before a new one is started for this seek.
        if (videos.seekTimer != null) {
            videos.seekTimer.cancel();
        }

        videos.youTubePlayer.seekToMillis(progress);
        videos.progressView.setVisibility(View.VISIBLE);
        Videos2.updateProgress(videos, progress);
        Videos2.startSeekTimer(videos, videos.youTubePlayer.getDurationMillis());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        videos.progressView.setVisibility(View.INVISIBLE);
    }
}
