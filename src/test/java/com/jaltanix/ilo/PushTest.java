/*
 * Feeds data-only FCM messages to MyFirebaseMessagingService and checks the notification it posts
 * and the badge on the home screen. push always sends the same English and Arabic pair; its
 * arguments are the title and text the notification should show and the activity it should open.
 * Before a token is saved, the notification opens SplashActivity in English. Once a token is saved
 * and the locale is Arabic, it opens MainActivity with the Arabic text. Each push must raise the
 * stored count that the badge shows.
 */
package com.jaltanix.ilo;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.jaltanix.ilo.helpers.LocaleHelper;
import com.jaltanix.ilo.helpers.SharedPreferencesHelper;
import com.jaltanix.ilo.model.register.User;
import com.jaltanix.ilo.ui.MainActivity;
import com.jaltanix.ilo.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends TestSupport {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The service is created once per test instance and gets its messages directly, with no FCM
     * connection.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    private void push(String title, String body, Class<?> opens) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Hall changed");
        data.put("body", "Room B");
        data.put("title_ar", "تغيير القاعة");
        data.put("body_ar", "القاعة ب");
        service.onMessageReceived(new RemoteMessage(data, "fcm"));
        // Only the notification with id 0 is read, so both pushes are expected to post under that
        // id, the second replacing the first.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(title, String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(body, String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The activity is read from the intent saved in the notification's PendingIntent.
        assertEquals(opens.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private static void badge(View badge, String shown) {
        // Idling the main looper first lets posted broadcasts and view updates reach the badge.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, visibleTexts(badge));
    }

    @Test
    public void pushNotifiesInLanguageAndRefreshesBadge() {
        SharedPreferencesHelper prefs = SharedPreferencesHelper.with(app);
        User user = new User();
        user.setName("Guest");
        prefs.setUserData(user);
        prefs.increaseNotificationCount();
        prefs.increaseNotificationCount();
        // The activity is built after two unread notifications are stored, so the badge starts at
        // "2".
        View badge = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.badge);
        badge(badge, "2");
        push("Hall changed", "Room B", SplashActivity.class);
        badge(badge, "3");
        prefs.setToken("token");
        LocaleHelper.setLocale(app, "ar");
        push("تغيير القاعة", "القاعة ب", MainActivity.class);
        badge(badge, "4");
        prefs.clearNotificationCount();
        // Clearing the stored count does not change the badge by itself; the broadcast makes the
        // activity show the count again, and an empty badge shows no visible text.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("notification"));
        badge(badge, "");
    }
}
