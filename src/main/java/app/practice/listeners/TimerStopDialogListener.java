/*
 * Dialog handler that stops the timer service and then closes the practice screen.
 */
package app.practice.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.alsavia.pscguidance.Home.Practice.Practice_2;
import com.alsavia.pscguidance.Home.TodayExam.TimerService;

public class TimerStopDialogListener implements DialogInterface.OnClickListener {
    public final Practice_2 practice;

    public TimerStopDialogListener(Practice_2 practice) {
        this.practice = practice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any exception from stopService is logged and swallowed, so finish() still runs and the
        // screen closes even if stopping the service fails.
        try {
            practice.stopService(new Intent(practice, TimerService.class));
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        practice.finish();
    }
}
