/*
 * Dialog button listener that ignores which button fired and always calls
 * TodayExamPage.triggerSubmit for the page it was given.
 */
package app.exam.quiz;

import android.content.DialogInterface;

import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;

public class ExamDialogCloseListener implements DialogInterface.OnClickListener {
    public final TodayExamPage page;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TodayExamPage.triggerSubmit(this.page);
    }
    public ExamDialogCloseListener(TodayExamPage page) {
        this.page = page;
    }
}
