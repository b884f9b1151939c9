/*
 * Wraps CountDownTimer around a LearningMode, reaching its timer text, progress bar and time limit
 * only through LearningMode's static accessors.
 */
package app.learningmode;

import android.os.Build;
import android.os.CountDownTimer;

import com.alsavia.pscguidance.Home.LearningMode.LearningMode;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

// Countdown for the current question. On each tick, shows the remaining seconds and
// updates the progress bar; on finish, clears the text and advances.

public class LearningCountDownTimer extends CountDownTimer {

    public final LearningMode mode;

    public LearningCountDownTimer(LearningMode mode, long millisInFuture, long countDownInterval) {

        super(millisInFuture, countDownInterval);

        this.mode = mode;

    }

    @Override
    public void onFinish() {

        LearningMode.getTimerText(mode).setText("");

        LearningMode.advanceQuestion(mode);

    }

    @Override
    public void onTick(long millisUntilFinished) {

        LearningMode.getTimerText(mode).setText(String.format(Locale.getDefault(), "%d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));

        // The animated setProgress(int, boolean) exists only from API 24 (N), so older devices use
        // the plain form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // Progress is whole seconds left times 100 divided by the time limit, in integer math:
            // 7500 ms with a limit of 10 gives 7 * 100 / 10 = 70; a limit of 0 throws
            // ArithmeticException.
            LearningMode.getTimeProgress(mode).setProgress((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) * 100 / LearningMode.getTimeLimit(mode), true);

        } else {

            LearningMode.getTimeProgress(mode).setProgress((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) * 100 / LearningMode.getTimeLimit(mode));

        }

    }

}
