/*
 * CountDownTimer owned by TimerService that broadcasts the exam countdown. On every tick it writes
 * the remaining milliseconds and the service's duration into the service's reused countdownIntent
 * and sends it. The final broadcast carries a countdown of 0 and sets TodayExamPage.examActive.
 */
package app.exam.quiz;

import android.os.CountDownTimer;

import com.alsavia.pscguidance.Home.TodayExam.TimerService;
import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;

/**
 * Rebroadcasts the service's single countdown intent each tick, overwriting its extras. Receivers
 * therefore always see the latest remaining time and duration.
 */
public class ExamBroadcastCountdownTimer extends CountDownTimer {
    public final TimerService service;

    /**
     * totalTime and interval are in milliseconds, as CountDownTimer expects.
     */
    public ExamBroadcastCountdownTimer(TimerService service, long totalTime, long interval) {
        super(totalTime, interval);
        this.service = service;
    }

    @Override
    public void onFinish() {
        // Put as a long literal, so receivers reading a long extra get 0 and not their default.
        service.countdownIntent.putExtra("countdown", 0L);
        service.countdownIntent.putExtra("duration", service.duration);
        // Set before the broadcast, so receivers of the final countdown already see examActive
        // true.
        TodayExamPage.examActive = true;
        service.sendBroadcast(service.countdownIntent);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        service.countdownIntent.putExtra("countdown", millisUntilFinished);
        service.countdownIntent.putExtra("duration", service.duration);
        // The same intent object is sent each time, with its extras replaced in place.
        service.sendBroadcast(service.countdownIntent);
    }
}
