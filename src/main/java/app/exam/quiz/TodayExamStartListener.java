/*
 * Click handler that opens TodayExamPage for one exam and closes the list screen. It copies the
 * exam's question count, total mark, duration, end time and id into intent extras and adds a fixed
 * exam type and level. It then starts the page and finishes the list, so pressing back does not
 * return to it.
 */
package app.exam.quiz;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.Practice.PracticeSummary;
import com.alsavia.pscguidance.Home.TodayExam.TodayExamList;
import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;

public class TodayExamStartListener implements View.OnClickListener {
    public final TodayExamList list;
    public final com.alsavia.pscguidance.Model.TodayExamList exam;

    public TodayExamStartListener(TodayExamList list, com.alsavia.pscguidance.Model.TodayExamList exam) {
        this.list = list;
        this.exam = exam;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(list, TodayExamPage.class);
        intent.putExtra("total_ques", exam.getTotal_ques());
        intent.putExtra("total_mark", exam.getTotal_mark());
        intent.putExtra("duration", exam.getDuration());
        intent.putExtra("end_time", exam.getEndtime());
        intent.putExtra("exam_id", exam.getId());
        // Type and level are fixed for every exam started here, whatever the exam holds.
        intent.putExtra("exam_type", PracticeSummary.TYPE_PRACTICE_ONE);
        intent.putExtra("level", 5);
        list.startActivity(intent);
        list.finish();
    }
}
