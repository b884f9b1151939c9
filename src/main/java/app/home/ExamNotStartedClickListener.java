/*
 * Click handler set while the exam countdown still has time left; it only shows a wait toast,
 * using the timer's Home as context.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

public class ExamNotStartedClickListener implements View.OnClickListener {
    public final ExamCountdownTimer timer;

    public ExamNotStartedClickListener(ExamCountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(timer.home, "Please wait till the exam starts...", Toast.LENGTH_SHORT).show();
    }
}
