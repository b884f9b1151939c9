package app.home.videos;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.pscguidance.Home.Videos.Videos;
import com.alsavia.pscguidance.Home.Videos.VideosSub_2;
import com.alsavia.pscguidance.Model.SubjectsResult;

/**
 * Uses the same routing as SubjectClickListener, but on SubjectsAdapter. subId holds the
 * subject's sub_id, and sub holds its sub value.
 */
public class SimpleSubjectClickListener implements View.OnClickListener {
    public final SubjectsAdapter adapter;
    public final SubjectsResult subject;

    public SimpleSubjectClickListener(SubjectsAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // Update the values from the clicked item
        adapter.subId = subject.getSub_id();
        adapter.sub = subject.getSub();
        adapter.subName = subject.getSub_name();

        Log.e("TAG", "onClick: sub_id: " + adapter.subId + "    sub: " + adapter.sub);

        Intent intent;
        // Only 1 opens VideosSub_2. Any other value, including 0, opens Videos.
        if (adapter.sub == 1) {
            intent = new Intent(adapter.ctx, VideosSub_2.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
            // type is sent under the "type" key, so VideosSub_2 receives whatever that field
            // holds.
            intent.putExtra("type", adapter.type);
        } else {
            intent = new Intent(adapter.ctx, Videos.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
        }
        adapter.ctx.startActivity(intent);
    }

}
