/*
 * Click handler set once the running exam's time is over; it shows a toast, using the timer's Home
 * as context.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

public class NoExamClickListener implements View.OnClickListener {
    public final ExamStatusTimer timer;

    public NoExamClickListener(ExamStatusTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(timer.home, "No Exam at this time", Toast.LENGTH_SHORT).show();
    }
}
