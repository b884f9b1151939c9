/*
 * Click handler that stops the exam countdown first, then passes the countdown's exam to the
 * adapter's listener as the selected exam.
 */
package app.exam.quiz;

import android.view.View;

public class ExamCancelClickListener implements View.OnClickListener {
    public final ExamCountdownTimer countdown;

    public ExamCancelClickListener(ExamCountdownTimer countdown) {
        this.countdown = countdown;
    }

    @Override
    public void onClick(View v) {
        countdown.cancel();
        countdown.adapter.listener.onExamSelected(countdown.exam);
    }
}
