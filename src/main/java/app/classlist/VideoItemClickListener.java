/*
 * Opens the item tapped in ClassAdapter's list. In audio mode adapter.resolveAudioClass, given the
 * item's audio URL, picks the activity to start; otherwise Videos2 opens. The extras match
 * ItemClickListener's, except that no type extra is sent.
 */
package app.classlist;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.Videos.Videos2;
import com.alsavia.pscguidance.Model.Class_Model;

public class VideoItemClickListener implements View.OnClickListener {
    public final ClassAdapter adapter;
    public final Class_Model classModel;

    public VideoItemClickListener(ClassAdapter adapter, Class_Model classModel) {
        this.adapter = adapter;
        this.classModel = classModel;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (adapter.audio) {
            // The target class depends on the audio URL.
            Class clazz = adapter.resolveAudioClass(classModel.getAudioUrl());
            intent = new Intent(adapter.context, clazz);
        } else {
            intent = new Intent(adapter.context, Videos2.class);
        }
        intent.putExtra("id", classModel.getId());
        intent.putExtra("sub_id", classModel.getSubId());
        intent.putExtra("thumbnail", classModel.getThumb());
        // Under the "video_url" key in both modes; in audio mode it holds the audio URL.
        intent.putExtra("video_url", adapter.audio ? classModel.getAudioUrl() : classModel.getUrl());
        intent.putExtra("heading", classModel.getHeading());
        intent.putExtra("description", classModel.getDescription());
        intent.putExtra("end_time", classModel.getEndTime());
        intent.putExtra("upload_time", classModel.getUploadTime());
        // Started from the adapter's context, so that context must be able to start activities.
        adapter.context.startActivity(intent);
    }
}
