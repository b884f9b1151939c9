// Stand-in for the YouTube Android Player API's YouTubePlayerView: a plain view whose player keeps the cued id, play state and position, and plays no media.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands a new player to the listener on the main thread, as the service does once it is bound. */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        // The developer key is never checked and initialization always succeeds; the API's view
        // can report failure through onInitializationFailure.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, new Player(), false));
    }

    /** No media is loaded, so the duration stays 0; the position runs on the clock while playing. */
    private static final class Player implements YouTubePlayer {
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        private String videoId;
        private boolean playing;
        private int positionMillis;
        private long playingSince;

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        /**
         * The style is ignored.
         */
        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void cueVideo(String videoId, int timeMillis) {
            this.videoId = videoId;
            playing = false;
            positionMillis = Math.max(0, timeMillis);
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
            }
        }

        @Override
        public void play() {
            if (videoId != null && !playing) {
                playing = true;
                playingSince = SystemClock.uptimeMillis();
                if (stateListener != null) {
                    stateListener.onVideoStarted();
                }
            }
        }

        @Override
        public void pause() {
            positionMillis = getCurrentTimeMillis();
            playing = false;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void seekToMillis(int milliSeconds) {
            positionMillis = Math.max(0, milliSeconds);
            playingSince = SystemClock.uptimeMillis();
            if (playbackListener != null) {
                playbackListener.onSeekTo(positionMillis);
            }
        }

        @Override
        public void seekRelativeMillis(int milliSeconds) {
            seekToMillis(getCurrentTimeMillis() + milliSeconds);
        }

        @Override
        public int getCurrentTimeMillis() {
            // While playing, the position keeps growing with no end, and onVideoEnded is never
            // called.
            return playing ? positionMillis + (int) (SystemClock.uptimeMillis() - playingSince) : positionMillis;
        }

        @Override
        public int getDurationMillis() {
            return 0;
        }

        @Override
        public void release() {
            // Later calls just act on an emptied player here; the API's player throws
            // IllegalStateException once released.
            pause();
            videoId = null;
        }
    }
}
