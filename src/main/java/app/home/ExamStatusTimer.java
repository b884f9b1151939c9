/*
 * Counts down the time left in an exam that is running on Home. Each tick lowers the shared
 * remaining array by one and shows hours, minutes and seconds with the same arithmetic as
 * ExamCountdownTimer. Each tick also starts a blinking fade on both time views. While time
 * remains, the progress circle shows the ongoing look and the button opens the district picker.
 * When the seconds reach zero or the timer finishes, the views read No Exam, the blinking stops,
 * the button only shows a toast, and Home is finished.
 */
package app.home;

import android.os.CountDownTimer;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.R;

public class ExamStatusTimer extends CountDownTimer {
    public final Home home;
    public final long[] remaining;

    public ExamStatusTimer(Home home, long millisInFuture, long countDownInterval, long[] remaining) {
        super(millisInFuture, countDownInterval);
        this.home = home;
        this.remaining = remaining;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        remaining[0] = remaining[0] - 1;

        Long diff = (millisUntilFinished - remaining[0]) / 1000;

        String days = String.format("%d", diff / 86400);
        String hours = String.format("%d", (diff % 86400) / 3600);
        String minutes = String.format("%d", (diff % 86400) % 3600 / 60);
        String seconds = String.format("%d", (diff % 86400) % 3600 % 60);

        home.countDown.setText(hours + "h " + minutes + "m ");
        home.secondsText.setText(seconds + "s ");

        // A new animation is started on every tick and replaces the one before it on both views;
        // it fades from invisible to visible over 500 ms and plays back and forth until
        // clearAnimation.
        Animation anim = new AlphaAnimation((float) 0.0, 1);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setStartOffset(0);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        home.countDown.startAnimation(anim);
        home.secondsText.startAnimation(anim);

        // This branch and onFinish take the same steps; cancel stops further ticks from arriving
        // once Home is finishing.
        if (diff <= 0) {
            cancel();
            home.countDown.setText("No Exam");
            home.startButton.setBackgroundResource(R.drawable.pscexam_notstart);
            home.startButton.setOnClickListener(new NoExamClickListener(this));
            home.secondsText.setText("");
            home.countDown.clearAnimation();
            home.secondsText.clearAnimation();
            home.finish();
        } else {
            home.progressRound.setBackgroundResource(R.drawable.circle_exam_ongoing);
            home.startButton.setText(home.getResources().getString(R.string.startExam));
            home.startButton.setOnClickListener(new OngoingExamClickListener(this));
        }
    }

    @Override
    public void onFinish() {
        cancel();
        home.countDown.setText("No Exam");
        home.startButton.setBackgroundResource(R.drawable.pscexam_notstart);
        home.startButton.setOnClickListener(new NoExamClickListener(this));
        home.secondsText.setText("");
        home.countDown.clearAnimation();
        home.secondsText.clearAnimation();
        home.finish();
    }
}
