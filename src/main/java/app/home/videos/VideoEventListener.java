/*
 * Player state listener for Videos2 whose loading, loaded, video-start and video-end callbacks all
 * do nothing.
 */
package app.home.videos;

import com.google.android.youtube.player.YouTubePlayer;

import com.alsavia.pscguidance.Home.Videos.Videos2;

public class VideoEventListener implements YouTubePlayer.PlayerStateChangeListener {
    public final Videos2 videos;

    public VideoEventListener(Videos2 videos) {
        this.videos = videos;
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onLoaded(String error) {
    }

    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onVideoEnded() {
    }
}
