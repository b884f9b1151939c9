package app.home.videos;

import c.f.a.e.a.d_2;

import com.alsavia.pscguidance.Home.Videos.Videos2;

/**
 * All four callbacks are empty, and an error string is dropped.
 */
public class VideoEventListener implements d_2.d_3 {
    public final Videos2 videos;

    public VideoEventListener(Videos2 videos) {
        this.videos = videos;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(String error) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }
}
