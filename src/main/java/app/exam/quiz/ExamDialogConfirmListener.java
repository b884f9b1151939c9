/*
 * Dialog click listener that, for any button, hands its stored TodayExamPage to triggerSubmit; the
 * close, dismiss and retry listeners do the same.
 */
package app.exam.quiz;

import android.content.DialogInterface;

import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;

public class ExamDialogConfirmListener implements DialogInterface.OnClickListener {
    public final TodayExamPage page;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TodayExamPage.triggerSubmit(this.page);
    }
    public ExamDialogConfirmListener(TodayExamPage page) {
        this.page = page;
    }
}
