package app.home.videos;

import c.f.a.e.a.d_2;

import com.alsavia.pscguidance.Home.Videos.Videos2;

/**
 * Both callbacks are empty, so progress and full-screen changes have no effect here.
 */
public class VideoStateListener implements d_2.c_2 {
    public final Videos2 videos;

    public VideoStateListener(Videos2 videos) {
        this.videos = videos;
    }

    @Override
    public void a(int progress) {
    }

    @Override
    public void a(boolean isFullScreen) {
    }
}
