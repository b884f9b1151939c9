/*
 * Handles a tap on a subject row of SubjectsAdapter2. It copies the subject's sub_id, sub and
 * sub_name into the adapter's shared fields, then builds the next screen's intent from those
 * fields. A sub of 1 opens VideosSub_2 with sub_id, sub_name and the adapter's type; any other
 * value opens Videos with only sub_id and sub_name.
 */
package app.home.videos;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.pscguidance.Home.Videos.Videos;
import com.alsavia.pscguidance.Home.Videos.VideosSub_2;
import com.alsavia.pscguidance.Model.SubjectsResult;

public class SubjectClickListener implements View.OnClickListener {
    public final SubjectsAdapter2 adapter;
    public final SubjectsResult subject;

    public SubjectClickListener(SubjectsAdapter2 adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // Update the values from the clicked item
        adapter.subId = subject.getSub_id();
        // These adapter fields are overwritten on each tap, so after a click they hold the last
        // tapped subject, and the intent below reads them rather than subject.
        adapter.sub = subject.getSub();
        adapter.subName = subject.getSub_name();

        Log.e("TAG", "onClick: sub_id: " + adapter.subId + "    sub: " + adapter.sub + "   subname: " + adapter.subName + "  type: " + adapter.type);

        Intent intent;
        // For example, sub 1 goes to VideosSub_2, while sub 0 or 2 goes to Videos without a type
        // extra.
        if (adapter.sub == 1) {
            intent = new Intent(adapter.context, VideosSub_2.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
            intent.putExtra("type", adapter.type);
        } else {
            intent = new Intent(adapter.context, Videos.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
        }
        adapter.context.startActivity(intent);
    }

}
