/*
 * Click handler that passes the start countdown's exam to the adapter's listener as the selected
 * exam, with no further checks.
 */
package app.exam.quiz;

import android.view.View;

public class ExamStartClickListener implements View.OnClickListener {
    public final ExamStartCountdownTimer countdown;

    public ExamStartClickListener(ExamStartCountdownTimer countdown) {
        this.countdown = countdown;
    }

    @Override
    public void onClick(View v) {
        countdown.adapter.listener.onExamSelected(countdown.exam);
    }
}
