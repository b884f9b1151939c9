/*
 * Receives Firebase push messages and builds a NotificationModel from their data map. For a
 * signed-in user it posts a system notification whose tap opens Home, with extras chosen by the
 * message type. Each accepted message is also sent as a local "task" broadcast, which screens
 * derived from BaseActivity receive while in the foreground. Token refreshes are forwarded through
 * FcmUpdateApi once a user id is stored. Sign-in state is read from the same
 * "user_and_institute_id" preferences that the activities use.
 */
package com.alsavia.pscguidance.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.fcm.FcmUpdateApi;

import com.squareup.picasso.Picasso;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Model.NotificationModel;
import com.alsavia.pscguidance.R;

import java.io.IOException;
import java.util.Map;

public class PscFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("---------------", "fcm-->" + remoteMessage.toString());
        // Messages with an empty data map are ignored, so nothing is shown or broadcast for them.
        if (remoteMessage.getData().size() > 0) {
            try {
                Map<String, String> map = remoteMessage.getData();
                // "id" and "type" are required: if either is missing, map.get returns null and
                // Integer.parseInt throws, so the catch below logs and drops the message. The
                // optional keys fall back to empty strings.
                NotificationModel notificationModel = new NotificationModel(
                        Integer.parseInt(map.get("id")),
                        map.containsKey("image") ? map.get("image") : "",
                        map.get("title"),
                        map.get("message"),
                        Integer.parseInt(map.get("type")),
                        0,
                        map.containsKey("author")?map.get("author"):"",
                        map.containsKey("file_name")?map.get("file_name"):"",
                        map.containsKey("tocken")?map.get("tocken"):""
                );
                showNotification(notificationModel);
            } catch (Exception exception) {
                Log.e("MyFirebaseMsgService", "Error in parsing notification" + exception.toString());
            }
        }
    }

    public final void showNotification(NotificationModel notificationModel) {
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = sp.getInt("user_id", 0);
        int instituteId = sp.getInt("institute_id", 0);
        // Both stored ids must be positive. For example, user 5 with institute 0 counts as signed
        // out and gets neither a notification nor a broadcast.
        boolean loggedIn = userId > 0 && instituteId > 0;

        if (loggedIn) {
            // Type 9 posts no notification; it only reaches the broadcast below, which carries its
            // token.
            if (notificationModel.getType() != 9) {
                Intent intent = new Intent(this, Home.class);
                intent.putExtra("type", notificationModel.getType());
                // Types 2, 5, 6 and 7 add their own extras, and 6 and 7 differ only in is_study.
                // Any other type gives Home just the "type" extra.
                switch (notificationModel.getType()) {
                    case 2:
                        intent.putExtra("title", notificationModel.getTitle());
                        intent.putExtra("description", notificationModel.getMessage());
                        intent.putExtra("image", notificationModel.getImage());
                        intent.putExtra("author", notificationModel.getAuthor());
                        intent.putExtra("id", notificationModel.getId());
                        break;
                    case 5:
                        intent.putExtra("heading", notificationModel.getTitle());
                        intent.putExtra("description", notificationModel.getMessage());
                        break;
                    case 6:
                        intent.putExtra("heading", notificationModel.getTitle());
                        intent.putExtra("is_study", false);
                        intent.putExtra("file_name", notificationModel.getFileName());
                        break;
                    case 7:
                        intent.putExtra("heading", notificationModel.getTitle());
                        intent.putExtra("is_study", true);
                        intent.putExtra("file_name", notificationModel.getFileName());
                        break;

                }


                // When the notification is opened and Home is already in the task, the activities
                // above it are cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The request code 0 and notification id 0 are fixed, so each new notification
                // replaces the previous one; FLAG_UPDATE_CURRENT gives the pending intent the newest
                // push's extras. FLAG_ONE_SHOT lets the pending intent fire only once.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                String channelId = getString(R.string.default_notification_channel_id);
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
                notificationBuilder.setSmallIcon(R.drawable.applogo_36);
                notificationBuilder.setContentTitle(notificationModel.getTitle());
                notificationBuilder.setContentText(notificationModel.getMessage());
                // 16 is the auto-cancel notification flag
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSound(uri);
                notificationBuilder.setContentIntent(pendingIntent);
                // A push without an image (an empty string) gets no picture, nor does a failed
                // load.
                if (notificationModel.getImage() != null && !notificationModel.getImage().isEmpty()) {
                    try {
                        // This loads the bitmap synchronously, so posting the notification waits
                        // for the download to finish or fail.
                        Bitmap bitmap = Picasso.get().load(notificationModel.getImage()).get();
                        NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
                        pictureStyle.bigPicture(bitmap);
                        notificationBuilder.setStyle(pictureStyle);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    // Notification channels exist only from Android O, so the channel is created
                    // before notify on those versions and the builder's channel id refers to a
                    // real channel.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel(channelId,
                                "Channel human readable title",
                                NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(channel);
                    }
                    notificationManager.notify(0, notificationBuilder.build());
                }

                // Type 4 messages also increment a counter in the "notif" preferences, starting
                // from 0 when unset; for example, 3 becomes 4.
                if (notificationModel.getType() == 4) {
                    SharedPreferences notifPrefs = getSharedPreferences("notif", MODE_PRIVATE);
                    SharedPreferences.Editor editor = notifPrefs.edit();
                    editor.putInt("count", notifPrefs.getInt("count", 0) + 1);
                    editor.apply();


                }

            }
            // Sent for every message of a signed-in user, including type 9, which posts nothing.
            sendTaskBroadcast(notificationModel.getType(), notificationModel.getToken());
        }

    }

    @Override
    public void onNewToken(String token) {
        // A refreshed token is forwarded only when a user id above 0 is stored, so before sign-in
        // the new token is not sent from here.
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = sp.getInt("user_id", 0);
        if (userId > 0) {
            new FcmUpdateApi().sendFcmUpdate(userId, token);
        }
    }

    public void sendTaskBroadcast(int type, String token) {
        // This action matches the filter BaseActivity registers. Only type 9 adds the token extra.
        Intent intent = new Intent("task");
        intent.putExtra("type", type);
        if (type == 9)
            intent.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


}
