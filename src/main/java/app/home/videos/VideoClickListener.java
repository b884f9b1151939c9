/*
 * Opens Videos2 for a tapped video row. It first copies the video's id, sub_id, thumbnail, URL,
 * heading and description into VideosAdapter's shared fields, then fills the intent extras from
 * those fields. As a result, the adapter keeps the details of the last tapped video.
 */
package app.home.videos;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.Videos.Videos2;
import com.alsavia.pscguidance.Model.VideosResult;

public class VideoClickListener implements View.OnClickListener {
    public final VideosAdapter adapter;
    public final VideosResult video;

    public VideoClickListener(VideosAdapter adapter, VideosResult video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        adapter.videoId = video.getId();
        adapter.subId = video.getSub_id();
        adapter.thumbnail = video.getThumbnail();
        adapter.videoUrl = video.getVideo_url();
        adapter.heading = video.getHeading();
        adapter.description = video.getDescription();

        // The extra keys id, sub_id, thumbnail, video_url, heading and description are what the
        // started screen finds, so renaming one changes what it receives.
        Intent intent = new Intent(adapter.context, Videos2.class);
        intent.putExtra("id", adapter.videoId);
        intent.putExtra("sub_id", adapter.subId);
        intent.putExtra("thumbnail", adapter.thumbnail);
        intent.putExtra("video_url", adapter.videoUrl);
        intent.putExtra("heading", adapter.heading);
        intent.putExtra("description", adapter.description);

        adapter.context.startActivity(intent);
    }

}
