/*
 * Turns each received Firebase message into a high-priority notification that opens HomeActivity
 * with every data entry copied into the launch extras. A message with empty data is dropped. The
 * title and body come from the notification part when it is present, otherwise from the data
 * entries. Each message takes a fresh PendingIntent request code from the instance counter, and
 * the "order" channel is created before every post.
 */
package com.symerix.tai.tai_service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.symerix.tai.R;
import com.symerix.tai.tai_ui.HomeActivity;

import java.util.Map;

import unnamed.ApiService;
import unnamed.LogUtil;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * service for firebase message
 */

public class MessagingService extends FirebaseMessagingService {

    private static final String TAG = "MessagingService";
    /**
     * Incremented once per message so each PendingIntent gets its own request code; with
     * FLAG_UPDATE_CURRENT, reusing a code for the same HomeActivity intent would update the
     * existing pending intent's extras instead of creating a new one.
     */
    public int requestCode = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        LogUtil.log(TAG, "接收到通知");
        Map<String, String> notifyMap = remoteMessage.getData();
        // A message that carries only a notification payload and no data entries returns here, so
        // no notification is built by this method.
        if (notifyMap.isEmpty()) return;
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A data-only message carries its title and body in the data.
        String title = notification != null ? notification.getTitle() : notifyMap.get("title");
        String body = notification != null ? notification.getBody() : notifyMap.get("body");

        Context context = ApiService.getContext();
        Intent intent = new Intent(this, HomeActivity.class);
        Bundle bundle = new Bundle();
        // Every data entry, including title and body, is copied as a string extra so HomeActivity
        // receives the whole payload when the notification is tapped.
        for (String key : notifyMap.keySet()) {
            String value = notifyMap.get(key);
            Log.e(TAG, "key=" + key + " value=" + value);
            bundle.putString(key, value);
        }
        intent.putExtras(bundle);
        // For example, the first message uses code 0 and the second uses code 1, so tapping an
        // older notification still delivers its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "order")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setContentText(body)//body
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // From Android 8 a notification on a channel that was never created is not shown.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder("order", NotificationManagerCompat.IMPORTANCE_HIGH).setName("Pesanan").build());
        // The fixed id 1 makes each new message replace the notification already shown rather than
        // add another one.
        manager.notify(1, builder.build());
    }
}
