/*
 * Opens TodayExamPage on click, passing owner.levels.examId under the "exam_id" extra and starting
 * it through owner.levels with that object's application context.
 */
package app.exam.quiz;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;

public class ExamStartListener implements View.OnClickListener {
    public final PopupLevel5Listener owner;

    public ExamStartListener(PopupLevel5Listener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.levels.getApplicationContext(), TodayExamPage.class);
        intent.putExtra("exam_id", owner.levels.examId);
        owner.levels.startActivity(intent);
    }
}
