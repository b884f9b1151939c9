/*
 * Opens TodayExamPage from the popup's start view, using the application context of owner.levels
 * and adding no extras, whereas ExamStartListener passes exam_id.
 */
package app.exam.quiz;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;

public class PopupStartExamListener implements View.OnClickListener {
    public final ExamPopupClickListener owner;

    public PopupStartExamListener(ExamPopupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.levels.getApplicationContext(), TodayExamPage.class);
        owner.levels.startActivity(intent);
    }
}
