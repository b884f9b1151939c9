/*
 * Opens the player for a live scheduled class when its row is tapped. The target is AudioPlayer
 * when the adapter is in audio mode and Videos2 otherwise, and the class's fields go in as intent
 * extras. ScheduledAdapter attaches it only to rows whose start has passed and whose end has not.
 */
package app.classlist;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.Audio.AudioPlayer;
import com.alsavia.pscguidance.Home.Videos.Videos2;
import com.alsavia.pscguidance.Model.Class_Model;

public class ItemClickListener implements View.OnClickListener {
    public final ScheduledAdapter adapter;
    public final Class_Model classModel;

    public ItemClickListener(ScheduledAdapter adapter, Class_Model classModel) {
        this.adapter = adapter;
        this.classModel = classModel;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        intent = new Intent(adapter.context, adapter.audio ? AudioPlayer.class : Videos2.class);
        intent.putExtra("id", classModel.getId());
        intent.putExtra("sub_id", classModel.getSubId());
        intent.putExtra("thumbnail", classModel.getThumb());
        // The key stays "video_url" in audio mode but then carries the audio URL.
        intent.putExtra("video_url", adapter.audio ? classModel.getAudioUrl() : classModel.getUrl());
        intent.putExtra("heading", classModel.getHeading());
        intent.putExtra("description", classModel.getDescription());
        // Fixed at 1 here, while VideoItemClickListener sends no type extra.
        intent.putExtra("type", 1);
        intent.putExtra("end_time", classModel.getEndTime());
        intent.putExtra("upload_time", classModel.getUploadTime());
        // Uses the adapter's context, which ScheduledFragment sets to its activity.
        adapter.context.startActivity(intent);
    }
}
