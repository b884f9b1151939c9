/*
 * Counts down at a fixed interval. On each tick, while the Videos2 screen's YouTube player exists
 * and is playing, it moves that screen's seek bar to the player's current time and calls
 * Videos2.refreshDuration.
 */
package app.home.videos;

import android.os.CountDownTimer;

import com.google.android.youtube.player.YouTubePlayer;

import com.alsavia.pscguidance.Home.Videos.Videos2;

public class VideoProgressTimer extends CountDownTimer {
    public final Videos2 videos;

    public VideoProgressTimer(Videos2 videos, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.videos = videos;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        YouTubePlayer youTubePlayer = videos.youTubePlayer;
        // The null check covers ticks before the player is set; while paused, ticks leave the bar
        // unchanged.
        if (youTubePlayer != null && youTubePlayer.isPlaying()) {
            // Progress is set in milliseconds, so the seek bar's maximum must use the same unit.
            videos.seekBar.setProgress(videos.youTubePlayer.getCurrentTimeMillis());
            Videos2.refreshDuration(videos);
        }
    }

    @Override
    public void onFinish() {
        // Not currently used
    }
}
