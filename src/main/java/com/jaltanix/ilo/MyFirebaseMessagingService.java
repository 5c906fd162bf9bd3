/*
 * Receives push messages and device tokens from Firebase Cloud Messaging. A message with a data
 * payload is shown as a local notification in Arabic or default text according to the app's
 * language, raises the stored notification count, and triggers a local "notification" broadcast
 * posted to the main thread. A notification payload on its own is only logged. A refreshed token
 * is saved through SharedPreferencesHelper.
 */
package com.jaltanix.ilo;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.jaltanix.ilo.helpers.LocaleHelper;
import com.jaltanix.ilo.helpers.SharedPreferencesHelper;
import com.jaltanix.ilo.ui.MainActivity;
import com.jaltanix.ilo.ui.SplashActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";


    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // Only a non-empty data map leads to a notification, a count increase and a broadcast.
            handleNow(remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // Logged only; this method shows nothing for a notification payload.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Stores the refreshed Firebase token.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");
        SharedPreferencesHelper.with(this).setFirebaseToken(token);
    }



    private void handleNow(Map<String, String> message) {
        Log.d(TAG, new Gson().toJson(message));

        // Language "ar" picks the title_ar and body_ar keys, any other language the title and body
        // keys; a missing key passes null on to the builder.
        if (LocaleHelper.getLanguage(this).equals("ar"))
            sendNotification(message.get("title_ar"), message.get("body_ar"));
        else
            sendNotification(message.get("title"), message.get("body"));

        // Raised before the broadcast is posted, so the stored count is already up to date when
        // the intent goes out.
        SharedPreferencesHelper.with(this).increaseNotificationCount();

        final LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(this);
        final Intent intent = new Intent("notification");

        // The send is posted to the main looper instead of being made from the thread running this
        // method.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                broadcaster.sendBroadcast(intent);
            }
        });

    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param title notification title.
     * @param body  notification body.
     */
    private void sendNotification(String title, String body) {
        Intent intent;

        // A non-empty stored token opens MainActivity; an empty one opens SplashActivity instead.
        if (!SharedPreferencesHelper.with(this).getToken().isEmpty())
            intent = new Intent(this, MainActivity.class);
        else
            intent = new Intent(this, SplashActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is shared by every notification, and FLAG_ONE_SHOT lets the pending
        // intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = "RuralAcad19";
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.notifications)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id doubles as its visible name; creating a channel whose id already
            // exists adds no second channel.
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelId,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // With the fixed id 0, each new notification replaces the one this service showed before.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

}
