/*
 * Opens the MelvaDor practice screen for one exam row, passing its id, question count, duration
 * and fixed settings as extras. ExamResultAdapter binds it to every row, whatever the attendance.
 */
package app.ui.sidemenu.examlist;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.Practice.PracticeSummary;
import com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice.MelvaDor;
import com.alsavia.pscguidance.Model.AllKeralaExamResult;

public class MelvaDorPracticeClickListener implements View.OnClickListener {
    public final ExamResultAdapter adapter;
    public final AllKeralaExamResult result;

    public MelvaDorPracticeClickListener(ExamResultAdapter adapter,
                                  AllKeralaExamResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, MelvaDor.class);
        intent.putExtra("psc_exam_id", result.getId());
        // The question count and time arrive as strings and are parsed only when clicked. "12"
        // parses to 12, but "20.5" or null throws NumberFormatException and the screen does not
        // open.
        intent.putExtra("total_ques", Integer.parseInt(result.getTotalQuest()));
        intent.putExtra("total_mark", Integer.parseInt(result.getTotalQuest()));
        intent.putExtra("duration", Integer.parseInt(result.getTotalTime()));
        // The exam type is fixed to a full exam at level 5 and flagged as PSC.
        intent.putExtra("exam_type", PracticeSummary.TYPE_FULL);
        intent.putExtra("level", 5);
        intent.putExtra("isPsc", true);
        // Extras are looked up by key, so any key renamed here has to change where MelvaDor reads
        // it.
        adapter.context.startActivity(intent);
    }
}
