/*
 * Click handler set once the exam countdown is over; it asks the timer's Home to show the district
 * picker.
 */
package app.home;

import android.view.View;

public class ExamStartClickListener implements View.OnClickListener {
    public final ExamCountdownTimer timer;

    public ExamStartClickListener(ExamCountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onClick(View v) {
        timer.home.showDistrictPicker();
    }
}
