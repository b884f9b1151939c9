/*
 * Counts one exam row down to its start time: each tick recomputes the seconds left, writes hours,
 * minutes and seconds into the row with a blinking fade, and keeps the start button green with a
 * click listener. Once the time runs out, in onTick or onFinish, it cancels itself and shows a
 * grey "No Exam" row whose button gets a toast listener. TodayExamAdapter.startCountdown builds it
 * from the parsed exam time and the current wall clock.
 */
package app.exam.quiz;

import android.os.CountDownTimer;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.alsavia.pscguidance.Model.TodayExamList;
import com.alsavia.pscguidance.R;

public class ExamCountdownTimer extends CountDownTimer {

    public final TodayExamAdapter adapter;
    /**
     * One-element array shared with the creating adapter, holding the wall-clock milliseconds at
     * creation; each tick lowers it by one.
     */
    public final long[] timeHolder;
    public final TodayExamAdapter.ExamViewHolder holder;
    public final TodayExamList exam;

    @Override
    public void onTick(long millisUntilFinished) {
        timeHolder[0] -= 1L;
        // millisUntilFinished shrinks from the exam's epoch time as the timer runs, so subtracting
        // the creation-time wall clock leaves the time to the exam. Example: 3,725,000 ms gives
        // 3725 s, shown as "1h 2m " and "5s ".
        long secondsLeft = (millisUntilFinished - timeHolder[0]) / 1000L;
        // Split the remaining seconds into days, hours, minutes and seconds
        String days = String.format("%d", secondsLeft / 86400L);
        String hours = String.format("%d", secondsLeft % 86400L / 3600L);
        String minutes = String.format("%d", secondsLeft % 86400L % 3600L / 60L);
        String seconds = String.format("%d", secondsLeft % 86400L % 3600L % 60L);
        holder.countdownText.setText(hours + "h " + minutes + "m ");
        holder.secondsText.setText(seconds + "s ");
        // Every tick starts a new endless 500 ms fade on both texts; it is cleared when the
        // countdown ends.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500L);
        anim.setStartOffset(0L);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        holder.countdownText.startAnimation(anim);
        holder.secondsText.startAnimation(anim);
        // Zero or less means the exam time has passed; this branch sets the same state as
        // onFinish.
        if (secondsLeft <= 0L) {
            cancel();
            holder.countdownText.setText("No Exam");
            holder.dateText.setText("Wait for next exam");
            holder.startButton.setBackgroundResource(R.drawable.todayexamgrey);
            holder.startButton.setOnClickListener(new NoExamCountdownToastListener(this));
            holder.secondsText.setText("");
            holder.countdownText.clearAnimation();
            holder.secondsText.clearAnimation();
        } else {
            holder.startButton.setBackgroundResource(R.drawable.todayexamgreen);
            holder.progressRing.setBackgroundResource(R.drawable.circle_exam_ongoing);
            holder.startText.setText("Start Exam");
            holder.startButton.setOnClickListener(new ExamCancelClickListener(this));
        }
    }

    public ExamCountdownTimer(TodayExamAdapter adapter, long millis, long interval, long[] timeHolder, TodayExamAdapter.ExamViewHolder holder, TodayExamList exam) {
        super(millis, interval);
        this.adapter = adapter;
        this.timeHolder = timeHolder;
        this.holder = holder;
        this.exam = exam;
    }

    @Override
    public void onFinish() {
        cancel();
        holder.countdownText.setText("No Exam");
        holder.dateText.setText("Wait for next exam");
        holder.startButton.setBackgroundResource(R.drawable.todayexamgrey);
        holder.startButton.setOnClickListener(new NoExamCountdownToastListener(this));
        holder.secondsText.setText("");
        holder.countdownText.clearAnimation();
        holder.secondsText.clearAnimation();
    }
}
