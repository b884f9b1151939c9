/*
 * Playback event listener for Videos2 whose seek and buffering callbacks are empty, so those
 * events are ignored.
 */
package app.home.videos;

import com.google.android.youtube.player.YouTubePlayer;

import com.alsavia.pscguidance.Home.Videos.Videos2;

public class VideoStateListener implements YouTubePlayer.PlaybackEventListener {
    public final Videos2 videos;

    public VideoStateListener(Videos2 videos) {
        this.videos = videos;
    }

    @Override
    public void onSeekTo(int progress) {
    }

    @Override
    public void onBuffering(boolean isFullScreen) {
    }
}
