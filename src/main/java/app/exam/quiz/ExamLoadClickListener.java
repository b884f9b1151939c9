/*
 * On click, runs an ExamLoadTask for the clicked list entry through AsyncTask.execute, so its
 * database read happens off the UI thread.
 */
package app.exam.quiz;

import android.os.AsyncTask;
import android.view.View;

import com.alsavia.pscguidance.Model.TodayExamList;

public class ExamLoadClickListener implements View.OnClickListener {
    public final TodayExamList exam;
    public final TodayExamAdapter adapter;

    public ExamLoadClickListener(TodayExamAdapter adapter, TodayExamList exam) {
        this.adapter = adapter;
        this.exam = exam;
    }

    @Override
    public void onClick(View v) {
        AsyncTask.execute(new ExamLoadTask(this));
    }
}
