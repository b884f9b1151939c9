// Stand-in for the YouTube Android Player API's YouTubePlayer interface: the calls and listeners the app uses.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /**
     * PlaybackEventListener lacks onPlaying, onPaused and onStopped, and PlayerStateChangeListener
     * lacks onAdStarted and onError, which the API's listeners declare.
     */
    interface PlaybackEventListener {
        void onSeekTo(int newPositionMillis);

        void onBuffering(boolean isBuffering);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onVideoStarted();

        void onVideoEnded();
    }

    enum PlayerStyle {
        CHROMELESS
    }

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStyle(PlayerStyle style);

    void cueVideo(String videoId, int timeMillis);

    void play();

    void pause();

    boolean isPlaying();

    void seekToMillis(int milliSeconds);

    void seekRelativeMillis(int milliSeconds);

    int getCurrentTimeMillis();

    int getDurationMillis();

    void release();
}
