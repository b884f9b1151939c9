/*
 * Click handler set while an exam is running; it asks the timer's Home to show the district
 * picker.
 */
package app.home;

import android.view.View;

public class OngoingExamClickListener implements View.OnClickListener {
    public final ExamStatusTimer timer;

    public OngoingExamClickListener(ExamStatusTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onClick(View v) {
        timer.home.showDistrictPicker();
    }
}
