package app.institute.videos;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.Videos.Videos2;

/**
 * The URL and thumbnail are fixed for each row when the listener is built. The id, heading and
 * description are read from the adapter's fields when the row is tapped.
 */
public class VideoClickListener implements View.OnClickListener {

    public final VideosAdapter adapter;

    public final String videoUrl;

    public final String thumbnail;

    public VideoClickListener(VideosAdapter adapter,

                              String videoUrl,

                              String thumbnail) {
        this.adapter = adapter;

        this.videoUrl = videoUrl;

        this.thumbnail = thumbnail;
    }

    @Override
    public void onClick(View view) {
        Intent videosIntent = new Intent(adapter.context, Videos2.class);

        videosIntent.putExtra("id", adapter.videoId);

        videosIntent.putExtra("video_url", videoUrl);

        videosIntent.putExtra("heading", adapter.heading);

        videosIntent.putExtra("description", adapter.description);

        videosIntent.putExtra("thumbnail", thumbnail);

        adapter.context.startActivity(videosIntent);
    }
}
