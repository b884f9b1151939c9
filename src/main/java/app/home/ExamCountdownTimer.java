/*
 * Counts down to an exam start on Home and switches the start button when time runs out. Each tick
 * lowers the shared one-element remaining array by one, then works out the seconds left from it
 * and the timer's millisUntilFinished. It writes hours and minutes to countDown and seconds to
 * secondsText. While time remains, the button reads Not Started and only shows a toast. Once the
 * seconds reach zero, or the timer finishes, result goes to Home.startCountDown and the button
 * opens the district picker.
 */
package app.home;

import android.os.CountDownTimer;

import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Model.PscExamResult;
import com.alsavia.pscguidance.R;

public class ExamCountdownTimer extends CountDownTimer {
    public final Home home;
    public final long[] remaining;
    public final PscExamResult result;

    public ExamCountdownTimer(Home home, long millisInFuture, long countDownInterval, long[] remaining, PscExamResult result) {
        super(millisInFuture, countDownInterval);
        this.home = home;
        this.remaining = remaining;
        this.result = result;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        remaining[0] = remaining[0] - 1;

        // Example: millisUntilFinished 3,661,000 with remaining[0] at 0 gives 3661 seconds, shown
        // as 1h 1m and 1s; the day count is left out of the text, so 90061 seconds also shows as
        // 1h 1m.
        Long diff = (millisUntilFinished - remaining[0]) / 1000;

        String days = String.format("%d", diff / 86400);
        String hours = String.format("%d", (diff % 86400) / 3600);
        String minutes = String.format("%d", (diff % 86400) % 3600 / 60);
        String seconds = String.format("%d", (diff % 86400) % 3600 % 60);

        home.countDown.setText(hours + "h " + minutes + "m ");
        home.secondsText.setText(seconds + "s ");

        if (diff <= 0) {
            // Cancelling first stops any further ticks, so the hand-over to startCountDown happens
            // once from this branch.
            cancel();
            home.startCountDown(result);
            home.startButton.setBackgroundResource(R.drawable.pscexam_start_exam_bg);
            home.startButton.setOnClickListener(new ExamStartClickListener(this));
        } else {
            home.startButton.setBackgroundResource(R.drawable.pscexam_notstart);
            home.startButton.setText("Not Started");
            home.startButton.setOnClickListener(new ExamNotStartedClickListener(this));
        }
    }

    @Override
    public void onFinish() {
        home.startCountDown(result);
        home.startButton.setBackgroundResource(R.drawable.pscexam_start_exam_bg);
        home.startButton.setOnClickListener(new ExamStartClickListener(this));
    }
}
