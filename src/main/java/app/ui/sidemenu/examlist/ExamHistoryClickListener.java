/*
 * Opens TodaysExam_History for one exam row. ExamResultAdapter binds it to the summary entry of
 * attended exams only.
 */
package app.ui.sidemenu.examlist;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.TodayExam.TodaysExam_History;
import com.alsavia.pscguidance.Model.AllKeralaExamResult;

public class ExamHistoryClickListener implements View.OnClickListener {
    public final ExamResultAdapter adapter;
    public final AllKeralaExamResult result;

    public ExamHistoryClickListener(ExamResultAdapter adapter,
                             AllKeralaExamResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TodaysExam_History.class);
        // The history screen reads these extras by key, so a renamed key here must also change
        // where that screen looks it up.
        intent.putExtra("psc_exam_id", result.getId());
        intent.putExtra("isPsc", true);
        adapter.context.startActivity(intent);
    }
}
