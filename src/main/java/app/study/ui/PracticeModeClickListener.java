/*
 * Starts practice mode for the subject shown by a QuestionAnswer_4 screen. It reads the subject
 * id, level and preliminary flag from that activity when clicked and adds the preliminary type
 * given at construction.
 */
package app.study.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.PracticeMode.PracticeMode;
import com.alsavia.pscguidance.Home.QuestionAnswer.QuestionAnswer_4;

public class PracticeModeClickListener implements View.OnClickListener {

    public final QuestionAnswer_4 activity;
    public final int preliminaryType;

    public PracticeModeClickListener(QuestionAnswer_4 activity, int preliminaryType) {
        this.activity = activity;
        this.preliminaryType = preliminaryType;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PracticeMode.class);
        intent.putExtra("sub_id", activity.subId);
        intent.putExtra("level", activity.level);
        // type is 6 for preliminary subjects and 5 otherwise, as in the learning-mode launcher.
        intent.putExtra("type", activity.isPreliminary ? 6 : 5);
        // preli_type is sent whatever the preliminary flag is, so practice mode receives it for
        // ordinary subjects too.
        intent.putExtra("preli_type", preliminaryType);
        activity.startActivity(intent);
    }
}
