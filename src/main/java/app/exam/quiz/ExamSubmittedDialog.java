/*
 * Shows the psc_exam_submitted_dialog layout as a dialog that back presses and outside taps do not
 * close. Its goHome view gets a GoHomeClickListener, which reaches TodayExamPage through examPage.
 */
package app.exam.quiz;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;
import com.alsavia.pscguidance.R;

public class ExamSubmittedDialog extends Dialog {
    /**
     * Page that GoHomeClickListener finishes and starts Home from.
     */
    public TodayExamPage examPage;

    public ExamSubmittedDialog(Context context, TodayExamPage page) {
        super(context);
        this.examPage = page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psc_exam_submitted_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ((TextView) this.findViewById(R.id.goHome)).setOnClickListener(new GoHomeClickListener(this));
    }
}
