/*
 * Drives one row's countdown in TodayExamAdapter. Each tick lowers the shared offset, splits the
 * remaining seconds into parts and writes hours-minutes and seconds to the row. While time
 * remains, it greys the start button and wires a not-started handler. When time runs out, in
 * onTick or onFinish, it hands the row to adapter.startCountdown and wires ExamStartClickListener.
 */
package app.exam.quiz;

import android.os.CountDownTimer;

import com.alsavia.pscguidance.Model.TodayExamList;
import com.alsavia.pscguidance.R;

/**
 * Ticking countdown for one exam row. It rewrites the time text and chooses the start button's
 * handler on each tick.
 */
public class ExamStartCountdownTimer extends CountDownTimer {
    public final TodayExamAdapter adapter;
    /**
     * A one-element array, so the offset is shared with the creator and outlives this timer.
     */
    public final long[] baseMillis;
    /**
     * The row being updated; both text views and the start button are rewritten on every tick.
     */
    public final TodayExamAdapter.ExamViewHolder viewHolder;
    public final TodayExamList exam;

    public ExamStartCountdownTimer(TodayExamAdapter adapter, long millisInFuture, long countDownInterval, long[] baseMillis, TodayExamAdapter.ExamViewHolder viewHolder, TodayExamList exam) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.baseMillis = baseMillis;
        this.viewHolder = viewHolder;
        this.exam = exam;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The offset drops by 1 on every tick, so later ticks subtract a smaller number.
        baseMillis[0] -= 1;
        // Example: 90061000 ms with offset 0 gives secondsLeft = 90061, so days 1, hours 1,
        // minutes 1, seconds 1.
        Long secondsLeft = (millisUntilFinished - baseMillis[0]) / 1000;

        String dayspart = String.format("%d", secondsLeft / 86400);
        String hrspart = String.format("%d", (secondsLeft % 86400) / 3600);
        String minpart = String.format("%d", (secondsLeft % 86400 % 3600) / 60);
        String secpart = String.format("%d", (secondsLeft % 86400 % 3600 % 60));

        // Only hours within the day are shown. For secondsLeft = 90061 this reads "1h 1m " and
        // "1s ".
        viewHolder.countdownText.setText(hrspart + "h " + minpart + "m ");
        viewHolder.secondsText.setText(secpart + "s ");

        // Zero or less counts as started. The timer stops and the adapter restarts the row's
        // countdown.
        if (secondsLeft <= 0) {
            // Stops further ticks, so the start branch runs only once.
            cancel();
            adapter.startCountdown(viewHolder, exam);
            viewHolder.startButton.setOnClickListener(new ExamStartClickListener(this));
        } else {
            // Reapplied on every tick while waiting, so a recycled row is also greyed.
            viewHolder.startButton.setBackgroundResource(R.drawable.todayexamgrey);
            viewHolder.startText.setText("Exam not started yet");
            // A new listener replaces the previous one on each tick.
            viewHolder.startButton.setOnClickListener(new ExamNotStartedToastListener(this));
        }
    }

    @Override
    public void onFinish() {
        // Same hand-off as the secondsLeft <= 0 branch, for when the timer runs out on its own.
        adapter.startCountdown(viewHolder, exam);
        viewHolder.startButton.setOnClickListener(new ExamStartClickListener(this));
    }
}
