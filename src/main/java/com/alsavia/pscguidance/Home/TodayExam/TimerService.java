/*
 * Runs an exam countdown as a foreground service. The first start command with a "duration" extra
 * creates a notification channel on API 26 and later, posts an ongoing notification that reopens
 * the activity class passed as "className", and then starts an ExamBroadcastCountdownTimer with
 * that duration and a one-second step. While a timer exists, later start commands change nothing.
 * onDestroy cancels the timer. TodayExamPage starts this service from startTimerService and ends
 * it with stopService.
 */
package com.alsavia.pscguidance.Home.TodayExam;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.exam.quiz.ExamBroadcastCountdownTimer;

import com.alsavia.pscguidance.R;

public class TimerService extends Service {

    /**
     * Carries the same action string that TodayExamPage filters on when it registers its timer
     * receiver in onResume.
     */
    public Intent countdownIntent = new Intent("com.alsavia.myinstituter.countdown_br");
    /**
     * Null until the first start command that carries a duration. Once set, it blocks any restart
     * of the countdown.
     */
    public CountDownTimer timer = null;
    /**
     * Milliseconds. TodayExamPage.startTimerService already caps this to the time left before the
     * exam's end time.
     */
    public long duration;

    public TimerService() {
    }


    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding returns no interface.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When startService is called again while a countdown runs, the running one is kept and no
        // second timer is started.
        if (timer == null) {
            if (intent != null) {
                if (intent.hasExtra("duration")) {


                    int NOTIFICATION_ID = 1;
                    String CHANNEL_ID = "ForegroundServiceChannel";

                    // TodayExamPage passes its own class here, so a tap on the notification leads
                    // back to the exam page.
                    Class<?> cls = (Class<?>) intent.getSerializableExtra("className");
                    Intent notificationIntent = new Intent(this, cls);
                    notificationIntent.setAction("action.main");
                    // CLEAR_TOP with SINGLE_TOP brings an existing instance forward instead of
                    // stacking a new one. NEW_TASK is needed because the launch comes from a
                    // Service context.
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    PendingIntent stopIntent =
                            PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

                    // Notification channels exist only from API 26. Creating a channel again with
                    // the same id does not add a duplicate.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        NotificationChannel serviceChannel = new NotificationChannel(
                                CHANNEL_ID,
                                "Foreground Service Channel",
                                NotificationManager.IMPORTANCE_DEFAULT
                        );
                        NotificationManager manager = getSystemService(NotificationManager.class);
                        if (manager != null) {
                            manager.createNotificationChannel(serviceChannel);
                        }
                    }

                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setContentTitle("Ongoing Exam")
                            .setContentText("Continue")
                            .setSmallIcon(R.drawable.applogo_36)
                            .setContentIntent(pendingIntent);

                    // Promotes the service to the foreground with the ongoing notification, which
                    // makes the system less likely to kill it during the exam.
                    startForeground(NOTIFICATION_ID, notificationBuilder.build());


                    duration = intent.getLongExtra("duration", 0);
                    // The one-second interval matches TodayExamPage.onTimerTick, which counts one
                    // elapsed second per tick it receives.
                    timer = new ExamBroadcastCountdownTimer(this, duration, 1000);
                    timer.start();
                }
            }

        }

        // If we get killed, after returning from here, restart
        return START_STICKY;
    }

    @Override
    public void onDestroy() {


        // The timer stays null when no start command carried a duration, so there may be nothing
        // to cancel.
        if (timer!=null){
            timer.cancel();
        }

        super.onDestroy();

    }

}
