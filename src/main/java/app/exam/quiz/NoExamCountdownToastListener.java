/*
 * Click handler that uses its ExamCountdownTimer only to reach the adapter's context, and shows a
 * short toast saying there is no exam now.
 */
package app.exam.quiz;

import android.view.View;
import android.widget.Toast;

public class NoExamCountdownToastListener implements View.OnClickListener {
    public final ExamCountdownTimer countdown;

    public NoExamCountdownToastListener(ExamCountdownTimer countdown) {
        this.countdown = countdown;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(countdown.adapter.context, "No Exam at this time", Toast.LENGTH_SHORT).show();
    }
}
