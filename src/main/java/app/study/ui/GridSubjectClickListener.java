/*
 * Opens the question list for a tapped subject: a sub value of 1 leads to QuestionAnswer_3 and any
 * other value leads to QuestionAnswer_4. Both intents carry the same five extras (sub_id,
 * sub_name, level, type and isPreliminary), so only the target screen differs.
 */
package app.study.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.QuestionAnswer.QuestionAnswer_3;
import com.alsavia.pscguidance.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.pscguidance.Model.SubjectsResult;

public class GridSubjectClickListener implements View.OnClickListener {

    public final GridSubjectAdapter adapter;
    public final SubjectsResult subject;

    public GridSubjectClickListener(GridSubjectAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // Written to the adapter first and then read back for the extras, so the adapter keeps the
        // last tapped subject's values.
        adapter.subId = subject.getSub_id();
        adapter.subType = subject.getSub();
        adapter.subName = subject.getSub_name();

        Intent intent;

        // Example: getSub() of 1 picks QuestionAnswer_3, while 0 or 2 picks QuestionAnswer_4.
        if (adapter.subType == 1) {
            intent = new Intent(adapter.context, QuestionAnswer_3.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
            intent.putExtra("level", adapter.level);
            intent.putExtra("type", adapter.type);
            intent.putExtra("isPreliminary", adapter.preliminary);
        } else {
            intent = new Intent(adapter.context, QuestionAnswer_4.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
            intent.putExtra("level", adapter.level);
            intent.putExtra("type", adapter.type);
            intent.putExtra("isPreliminary", adapter.preliminary);
        }

        adapter.context.startActivity(intent);
    }
}
