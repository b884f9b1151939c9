/*
 * Dialog listener that submits through TodayExamPage.triggerSubmit with the page captured at
 * construction, whatever the which value is.
 */
package app.exam.quiz;

import android.content.DialogInterface;

import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;

public class ExamDialogDismissListener implements DialogInterface.OnClickListener {
    public final TodayExamPage page;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TodayExamPage.triggerSubmit(this.page);
    }
    public ExamDialogDismissListener(TodayExamPage page) {
        this.page = page;
    }
}
