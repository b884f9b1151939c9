/*
 * Sends a tapped subject to a question screen: sub equal to 1 opens QuestionAnswer_3, and any
 * other value opens QuestionAnswer_4. The id, kind and name are stored on the adapter first, then
 * read back from it with level, type and preliminary to fill five identical extras in either
 * branch.
 */
package app.study.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.QuestionAnswer.QuestionAnswer_3;
import com.alsavia.pscguidance.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.pscguidance.Model.SubjectsResult;

public class SubjectClickListener implements View.OnClickListener {

    public final SubjectAdapter adapter;
    public final SubjectsResult subject;

    public SubjectClickListener(SubjectAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        adapter.subId = subject.getSub_id();
        adapter.subType = subject.getSub();
        adapter.subName = subject.getSub_name();

        Intent intent;

        // Example: sub 1 opens QuestionAnswer_3; sub 0 opens QuestionAnswer_4.
        if (adapter.subType == 1) {
            intent = new Intent(adapter.context, QuestionAnswer_3.class);
            intent.putExtra("sub_id", this.adapter.subId);
            intent.putExtra("sub_name", this.adapter.subName);
            intent.putExtra("level", this.adapter.level);
            intent.putExtra("type", this.adapter.type);
            intent.putExtra("isPreliminary", this.adapter.preliminary);
        } else {
            intent = new Intent(adapter.context, QuestionAnswer_4.class);
            intent.putExtra("sub_id", this.adapter.subId);
            intent.putExtra("sub_name", this.adapter.subName);
            intent.putExtra("level", this.adapter.level);
            intent.putExtra("type", this.adapter.type);
            intent.putExtra("isPreliminary", this.adapter.preliminary);
        }

        // The adapter's context starts the screen, so it must be able to start activities.
        adapter.context.startActivity(intent);
    }
}
