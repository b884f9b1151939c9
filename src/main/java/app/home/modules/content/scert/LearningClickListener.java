/*
 * On each click it builds a type-2 Intent to screen, which is LearningMode unless changed. It
 * reads SCERT_4's subjectId, classId and status at click time, so later changes in the activity
 * are picked up.
 */
package app.home.modules.content.scert;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.LearningMode.LearningMode;
import com.alsavia.pscguidance.Home.SCERT.SCERT_4;

/**
 * Opens learning mode (type 2) on the shown lessons.
 */
public class LearningClickListener implements View.OnClickListener {

    public final SCERT_4 activity;
    /**
     * Public and mutable, so a caller can point the same extras at another screen before any
     * click.
     */
    public Class<?> screen = LearningMode.class;

    public LearningClickListener(SCERT_4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra("type", 2);
        intent.putExtra("sub_id", activity.subjectId);
        intent.putExtra("cls", activity.classId);
        intent.putExtra("status", activity.status);
        activity.startActivity(intent);
    }
}
