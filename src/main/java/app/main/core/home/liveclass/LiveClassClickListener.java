/*
 * Click handler for one live-class row. At click time it takes the context from the adapter and
 * copies five fields of its stored LiveClassResult into intent extras for Videos2.
 */
package app.main.core.home.liveclass;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.Videos.Videos2;
import com.alsavia.pscguidance.Model.LiveClassResult;

/**
 * Opens a live class's stream in Videos2, with the extras the other class lists send.
 */
public class LiveClassClickListener implements View.OnClickListener {
    public final LiveClassAdapter adapter;
    public final LiveClassResult live;

    public LiveClassClickListener(LiveClassAdapter adapter, LiveClassResult live) {
        this.adapter = adapter;
        this.live = live;
    }

    @Override
    public void onClick(View v) {
        // These extra keys have to match the ones Videos2 reads.
        Intent intent = new Intent(adapter.context, Videos2.class);
        intent.putExtra("id", live.id);
        intent.putExtra("thumbnail", live.thumbnail);
        intent.putExtra("video_url", live.videoUrl);
        intent.putExtra("heading", live.heading);
        intent.putExtra("description", live.description);
        adapter.context.startActivity(intent);
    }
}
