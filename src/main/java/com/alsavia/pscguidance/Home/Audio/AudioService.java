/*
 * Keeps a foreground notification up while AudioPlayer plays in the background, with tap, pause
 * and close actions that all target AudioPlayer. It acts only on an intent whose action is
 * action.startforeground and that carries an audioName extra, as AudioPlayer.onPause sends.
 * AudioPlayer stops it on resume and on destroy.
 */
package com.alsavia.pscguidance.Home.Audio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.alsavia.pscguidance.R;

public class AudioService extends Service {
    public CountDownTimer countDownTimer = null;
    private Intent intent = new Intent("com.alsavia.myinstituter.audio");

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent, and this check
        // covers that case.
        if (intent != null) {
            if (intent.hasExtra("audioName")) {
                if (intent.getAction().equals("action.startforeground")) {
                    // Notification channels exist only on API 26 and later. Creating a channel
                    // whose id already exists again does not add a second channel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel("Audio Class",
                                "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
                        NotificationManager notificationManager = getSystemService(NotificationManager.class);
                        if (notificationManager != null) {
                            notificationManager.createNotificationChannel(notificationChannel);
                        }
                    }
                    Intent notIntent = new Intent(this, AudioPlayer.class);
                    notIntent.setAction("action.main");
                    // CLEAR_TOP with SINGLE_TOP brings back the existing AudioPlayer instead of
                    // stacking a new one. NEW_TASK is needed because a Service context starts the
                    // activity.
                    notIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // All three PendingIntents use request code 0. They stay distinct because
                    // their actions differ, and intent matching compares actions.
                    Intent pauseIntent = new Intent(this, AudioPlayer.class);
                    pauseIntent.setAction("action.pause");
                    PendingIntent piPause =
                            PendingIntent.getActivity(this, 0, pauseIntent, PendingIntent.FLAG_IMMUTABLE);
                    Intent closeIntent = new Intent(this, AudioPlayer.class);
                    closeIntent.setAction("action.close");
                    PendingIntent piClose =
                            PendingIntent.getActivity(this, 0, closeIntent, PendingIntent.FLAG_IMMUTABLE);
                    Bitmap icon = BitmapFactory.decodeResource(getResources(),
                            R.mipmap.ic_launcher);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Audio Class");
                    builder.setContentTitle("Audio Class");
                    builder.setContentText(intent.getStringExtra("audioName"));
                    builder.setSmallIcon(R.mipmap.ic_launcher);
                    builder.setLargeIcon(Bitmap.createScaledBitmap(icon, 128, 128, false));
                    builder.setContentIntent(pendingIntent);
                    builder.setOngoing(true);
                    builder.addAction(R.drawable.ic_pause_white_24dp, "PAUSE", piPause);
                    builder.addAction(R.drawable.ic_action_navigation_close, "CLOSE", piClose);
                    // Promotes the service to the foreground with notification id 101. The
                    // notification is ongoing, so the user cannot swipe it away while the service
                    // runs.
                    startForeground(101, builder.build());
                }
            }
        }
        return Service.START_STICKY;
    }
}
