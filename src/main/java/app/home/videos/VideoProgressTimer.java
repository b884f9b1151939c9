package app.home.videos;

import android.os.CountDownTimer;

import c.f.a.e.a.a.q;
import c.f.a.e.a.d_2;

import com.alsavia.pscguidance.Home.Videos.Videos2;

/**
 * Each tick copies the player's position into the activity's seek bar. onFinish does nothing, so
 * updates stop when the countdown ends.
 */
public class VideoProgressTimer extends CountDownTimer {
    public final Videos2 videos;

    public VideoProgressTimer(Videos2 videos, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.videos = videos;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        d_2 youTubePlayer = videos.youTubePlayer;
        // The null check runs first, so the cast and the calls are skipped while no player is set.
        if (youTubePlayer != null && ((q) youTubePlayer).k()) {
            videos.seekBar.setProgress(((q) videos.youTubePlayer).h());
            Videos2.refreshDuration(videos);
        }
    }

    @Override
    public void onFinish() {
        // Not currently used
    }
}
