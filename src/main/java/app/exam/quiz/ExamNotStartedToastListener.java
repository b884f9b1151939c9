/*
 * Click handler that changes no state. It only shows a short toast, built from the countdown
 * adapter's context, asking the user to wait until the exam starts.
 */
package app.exam.quiz;

import android.view.View;
import android.widget.Toast;

public class ExamNotStartedToastListener implements View.OnClickListener {
    public final ExamStartCountdownTimer countdown;

    public ExamNotStartedToastListener(ExamStartCountdownTimer countdown) {
        this.countdown = countdown;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(countdown.adapter.context, "Please wait till the exam starts...", Toast.LENGTH_SHORT).show();
    }
}
