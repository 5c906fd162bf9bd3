/*
 * Runs MainActivity's home screen under Robolectric, either for a logged-in user created by a real
 * login call to the stub server or for a guest saved with an empty token. Tests click tiles and
 * header icons, then check the shown fragment, dialogs, preferences, database tables or the stub
 * server's stored state. Language change, logout and confirming a guest's login prompt end the
 * activity and pass through SplashActivity. restart follows that path and returns the intent that
 * splash starts, which a test can feed to a new activity. back expects every opened screen to
 * return to HomeFragment.
 */
package com.jaltanix.ilo;

import android.app.Activity;
import android.app.Dialog;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.jaltanix.ilo.api.LLOServiceClient;
import com.jaltanix.ilo.db.LLODatabase;
import com.jaltanix.ilo.helpers.LocaleHelper;
import com.jaltanix.ilo.helpers.SharedPreferencesHelper;
import com.jaltanix.ilo.model.register.Data;
import com.jaltanix.ilo.model.register.User;
import com.jaltanix.ilo.ui.AuthActivity;
import com.jaltanix.ilo.ui.MainActivity;
import com.jaltanix.ilo.ui.SplashActivity;
import com.jaltanix.ilo.ui.about.AboutFragment;
import com.jaltanix.ilo.ui.agenda.AgendaFragment;
import com.jaltanix.ilo.ui.attendees.AttendeesFragment;
import com.jaltanix.ilo.ui.home.HomeFragment;
import com.jaltanix.ilo.ui.login.LoginFragment;
import com.jaltanix.ilo.ui.notifications.NotificationsFragment;
import com.jaltanix.ilo.ui.resources.ResourceTypeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import dmax.dialog.SpotsDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends TestSupport {

    private final Context app = RuntimeEnvironment.getApplication();

    private SharedPreferencesHelper prefs() {
        return SharedPreferencesHelper.with(app);
    }

    /**
     * Sends the login request synchronously through the API client, then saves the token and user
     * as the app would, so MainActivity starts signed in.
     */
    private User login() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("email", "test@example.com");
        form.put("password", "secret123");
        Data data = LLOServiceClient.create().loginUser(form).execute().body().getData();
        prefs().setToken(data.getToken());
        prefs().setUserData(data.getUser());
        return data.getUser();
    }

    private void guest() {
        User user = new User();
        user.setName("Guest");
        // The empty token is what marks this user as a guest.
        prefs().setToken("");
        prefs().setUserData(user);
    }

    private static MainActivity main(Intent intent) {
        // setup drives create, start and resume, so the home screen is shown when this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(MainActivity main) {
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Fails unless back lands on the home fragment.
        assertTrue(shownFragment(main) instanceof HomeFragment);
    }

    private static String texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    // The activity finished for splash, which sends on to the next activity.
    private static Intent restart(Activity from, Class<?> next) {
        // Pops the recorded start, then builds SplashActivity with it to find where splash routes
        // next.
        Intent splash = shadowOf(from).getNextStartedActivity();
        assertTrue(from.isFinishing());
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Intent intent = shadowOf(Robolectric.buildActivity(SplashActivity.class, splash).setup().get())
                .getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Reads a private field by reflection on owner's runtime class; the tests use it to reach the
     * stub server's store.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void homeShowsUserAndPostsTokenFromFirebase() throws Exception {
        User user = login();
        // A new Firebase token that arrives while a user is logged in must reach the server, where
        // it is stored under the user's id.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-42");
        MainActivity main = main(null);
        assertEquals("Test User", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        Map<?, ?> stored = (Map<?, ?>) field(field(server, "store"), "fcmTokens");
        // The token is posted asynchronously, so the wait polls the server's map.
        waitFor(() -> "fcm-42".equals(stored.get(user.getId())));
    }

    @Test
    public void tilesOpenTheirScreensForUser() throws Exception {
        login();
        MainActivity main = main(null);
        // Tiles and screens are parallel arrays: the i-th tile must open the i-th fragment class.
        int[] tiles = {R.id.cv_my_agenda, R.id.cv_about, R.id.cv_attendees, R.id.cv_notifications, R.id.cv_resources};
        Class<?>[] screens = {AgendaFragment.class, AboutFragment.class, AttendeesFragment.class,
                NotificationsFragment.class, ResourceTypeFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            assertEquals(screens[i], shownFragment(main).getClass());
            back(main);
        }
        // A logged-in user gets no login dialog from any tile.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void guestTilesButAboutAskToLogInFirst() {
        guest();
        MainActivity main = main(null);
        click(main, R.id.cv_about);
        assertTrue(shownFragment(main) instanceof AboutFragment);
        assertNull(ShadowDialog.getLatestDialog());
        back(main);
        Dialog dialog = null;
        // For guests, every tile except About is gated, the QR scan included.
        for (int tile : new int[]{R.id.cv_my_agenda, R.id.cv_attendees, R.id.cv_notifications, R.id.cv_resources, R.id.cv_scan_qr}) {
            // Dismisses the previous dialog before the next click.
            if (dialog != null) dialog.dismiss();
            click(main, tile);
            // The old value is passed before the assignment runs, so each click must create a new
            // dialog rather than reuse the last one.
            assertNotSame(dialog, dialog = ShadowDialog.getLatestDialog());
            assertTrue(dialog.isShowing());
            assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("Login required"));
            assertTrue(shownFragment(main) instanceof HomeFragment);
        }
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prefs().getUserData());
        restart(main, AuthActivity.class);
    }

    @Test
    public void languageSwitchRestartsInArabicAndBack() {
        guest();
        MainActivity main = main(null);
        assertTrue(texts(main).contains("Scan QR"));
        click(main, R.id.iv_change_lang);
        // The language is stored before the restart, so the restarted activity comes up in Arabic.
        assertEquals("ar", LocaleHelper.getLanguage(app));
        main = main(restart(main, MainActivity.class));
        assertTrue(texts(main).contains("مسح رمز QR"));
        click(main, R.id.cv_about);
        // The toolbar title follows the locale as well.
        assertEquals("حول", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        back(main);
        click(main, R.id.iv_change_lang);
        assertEquals("en", LocaleHelper.getLanguage(app));
        main = main(restart(main, MainActivity.class));
        assertTrue(texts(main).contains("Scan QR"));
    }

    @Test
    public void logoutClearsCacheAndSessionThenLogin() throws Exception {
        login();
        prefs().increaseNotificationCount();
        SupportSQLiteDatabase db = LLODatabase.getInstance(app).getOpenHelper().getWritableDatabase();
        // Seeds rows that logout should delete, alongside the notification count raised above.
        db.execSQL("INSERT INTO countries (id, countryCode, countryName) VALUES (?, ?, ?)", new Object[]{1, "EG", "Egypt"});
        db.execSQL("INSERT INTO about (id, htmlBody) VALUES (?, ?)", new Object[]{0, "<p>x</p>"});
        MainActivity main = main(null);
        click(main, R.id.iv_logout);
        waitFor(() -> {
            // Adds the row counts of both tables, so zero means both were emptied. The cursor is
            // closed on every poll.
            try (Cursor c = db.query("SELECT (SELECT COUNT(*) FROM countries) + (SELECT COUNT(*) FROM about)")) {
                return c.moveToFirst() && c.getInt(0) == 0;
            }
        });
        assertEquals("", prefs().getToken());
        assertEquals(0, prefs().getNotificationCount());
        assertNull(prefs().getUserData());
        Intent auth = restart(main, AuthActivity.class);
        // The sign-in activity reached after logout opens on the login form.
        assertTrue(shownFragment(Robolectric.buildActivity(AuthActivity.class, auth).setup().get()) instanceof LoginFragment);
    }

    @Test
    public void scanQrPostsCodeAndShowsAnswer() throws Exception {
        login();
        MainActivity main = main(null);
        click(main, R.id.cv_scan_qr);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The support library puts a fragment index in the upper 16 bits of a request code started
        // from a fragment, so only the low 16 bits are compared.
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode & 0xffff);
        Fragment home = shownFragment(main);
        // The result is delivered straight to the home fragment, which started the scan.
        home.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(main).contains("Scan canceled"));
        scan(main, home, "LLO-2019-DAY3", "\uD83D\uDE04 Welcome Test User, your attendance is recorded.");
        // The same fragment is reused, and an unknown code brings the server's refusal.
        scan(main, home, "LLO-1999", "Whoops! This QR code is not valid.");
    }

    private static void scan(MainActivity main, Fragment home, String code, String answer) {
        home.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, code));
        // A SpotsDialog must be showing while the request runs and must close when it ends, after
        // which the answer text is on screen.
        Dialog spots = ShadowDialog.getLatestDialog();
        assertTrue(spots instanceof SpotsDialog && spots.isShowing());
        waitFor(() -> !spots.isShowing());
        assertTrue(texts(main).contains(answer));
    }
}
