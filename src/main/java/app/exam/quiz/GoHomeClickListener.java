/*
 * On click, finishes the exam page, starts Home from it with request code 65, then dismisses the
 * submitted dialog.
 */
package app.exam.quiz;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.Home;

public class GoHomeClickListener implements View.OnClickListener {
    public final ExamSubmittedDialog dialog;

    public GoHomeClickListener(ExamSubmittedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // finish() only marks the page as finishing, so it can still start Home on the next line.
        dialog.examPage.finish();
        Intent homeIntent = new Intent(dialog.examPage, Home.class);
        dialog.examPage.startActivityForResult(homeIntent, 65);
        dialog.dismiss();
    }
}
