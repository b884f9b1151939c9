/*
 * Starts learning mode for the subject shown by a QuestionAnswer_4 screen. It reads the subject
 * id, level and preliminary flag from that activity at click time and adds the preliminary type
 * fixed at construction.
 */
package app.study.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.LearningMode.LearningMode;
import com.alsavia.pscguidance.Home.QuestionAnswer.QuestionAnswer_4;

public class LearningModeClickListener implements View.OnClickListener {

    public final QuestionAnswer_4 activity;
    public final int preliminaryType;

    public LearningModeClickListener(QuestionAnswer_4 activity, int preliminaryType) {
        this.activity = activity;
        this.preliminaryType = preliminaryType;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LearningMode.class);
        intent.putExtra("sub_id", activity.subId);
        intent.putExtra("level", activity.level);
        // type is 6 for preliminary subjects and 5 otherwise.
        intent.putExtra("type", activity.isPreliminary ? 6 : 5);
        intent.putExtra("preli_type", preliminaryType);
        activity.startActivity(intent);
    }
}
