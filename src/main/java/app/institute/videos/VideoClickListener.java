package app.institute.videos;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.Videos.Videos2;

/**
 * The URL and thumbnail are fixed for each row when the listener is built. The id, heading and
 * description are set on the adapter's fields from the row at position when it is tapped.
 */
public class VideoClickListener implements View.OnClickListener {

    public final VideosAdapter adapter;

    public final int position;

    public final String videoUrl;

    public final String thumbnail;

    public VideoClickListener(VideosAdapter adapter,

                              int position,

                              String videoUrl,

                              String thumbnail) {
        this.adapter = adapter;

        this.position = position;

        this.videoUrl = videoUrl;

        this.thumbnail = thumbnail;
    }

    @Override
    public void onClick(View view) {
        adapter.videoId = adapter.videos.get(position).getId();

        adapter.heading = adapter.videos.get(position).getHeading();

        adapter.description = adapter.videos.get(position).getDescription();

        Intent videosIntent = new Intent(adapter.context, Videos2.class);

        videosIntent.putExtra("id", adapter.videoId);

        videosIntent.putExtra("video_url", videoUrl);

        videosIntent.putExtra("heading", adapter.heading);

        videosIntent.putExtra("description", adapter.description);

        videosIntent.putExtra("thumbnail", thumbnail);

        adapter.context.startActivity(videosIntent);
    }
}
