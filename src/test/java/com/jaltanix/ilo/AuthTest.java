/*
 * Drives the sign-in screen under Robolectric against the stub server held by the test base,
 * covering form checks, login, registration, password reset and guest entry. Each test calls start
 * or login first, which stores the built AuthActivity in a; every view lookup, text wait and
 * progress check then reads whichever fragment that activity currently shows. Results are checked
 * in three places: texts visible in the window, the preferences the app writes, and maps read by
 * reflection out of the stub server's store. opensMain consumes the one recorded activity start,
 * so a later null from getNextStartedActivity proves nothing else was started.
 */
package com.jaltanix.ilo;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaltanix.ilo.helpers.SharedPreferencesHelper;
import com.jaltanix.ilo.model.register.User;
import com.jaltanix.ilo.ui.AuthActivity;
import com.jaltanix.ilo.ui.MainActivity;
import com.jaltanix.ilo.ui.register.RegisterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthTest extends TestSupport {

    /**
     * Set by start. v, shows, progress and opensMain all read it, so each test must start an
     * activity before using them.
     */
    private AuthActivity a;

    private SharedPreferencesHelper prefs() {
        return SharedPreferencesHelper.with(RuntimeEnvironment.getApplication());
    }

    private AuthActivity start() {
        return a = Robolectric.buildActivity(AuthActivity.class).setup().get();
    }

    /**
     * Looks the id up in the fragment shown at that moment, so after switching to registration the
     * same helper finds that screen's views.
     */
    private View v(int id) {
        return shownFragment(a).getView().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) v(id)).setText(text);
    }

    /**
     * Idles the main looper after the click so that posted work, such as a fragment transaction,
     * has run before the next line.
     */
    private void click(int id) {
        v(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike click, this leaves the looper alone, so the caller can still see the progress bar the
     * click turned on before any reply is handled.
     */
    private void login(String email, String password) {
        start();
        type(R.id.et_email, email);
        type(R.id.et_password, password);
        v(R.id.btn_login).performClick();
    }

    private void shows(String text) {
        waitFor(() -> visibleTexts(a.getWindow().getDecorView()).contains(text));
    }

    private boolean progress() {
        return v(R.id.progressbar).getVisibility() == View.VISIBLE;
    }

    /**
     * Waits until a start is recorded, then pops it with getNextStartedActivity. The sign-in
     * activity must also be finishing, so back cannot return to it.
     */
    private void opensMain() {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    // What the replacement server keeps: issued API tokens and the users' Firebase tokens.
    private Map<?, ?> kept(String name) throws Exception {
        // The store is a private field of StubServer, and each map is a private field of the
        // store, so both are read by reflection. A renamed field fails with NoSuchFieldException.
        Field field = StubServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(server);
        field = store.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (Map<?, ?>) field.get(store);
    }

    @Test
    public void badEmailOrShortPasswordSendsNothing() throws Exception {
        // The cases are an empty email, an address without a dotted domain, and a two-character
        // password, each paired with a valid other field.
        String[][] cases = {{"", "secret123"}, {"test@example", "secret123"}, {"test@example.com", "se"}};
        for (String[] c : cases) {
            login(c[0], c[1]);
            // Short passwords expect the password error and the rest expect the email error. For
            // "se", the length 2 is below 3, so err_password is awaited.
            shows(a.getString(c[1].length() < 3 ? R.string.err_password : R.string.err_email));
            assertFalse(progress());
            // A request sent would be refused with a "woops" message by now.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(visibleTexts(a.getWindow().getDecorView()).contains(a.getString(R.string.woops)));
        }
    }

    @Test
    public void goodLoginSavesTokenAndUserAndOpensMain() throws Exception {
        prefs().setFirebaseToken("fcm-42");
        login("test@example.com", "secret123");
        assertTrue(progress());
        opensMain();
        // The saved token must be one the server issued. The Firebase token set before login must
        // be stored under key 1, the test user's id.
        assertTrue(kept("tokens").containsKey(prefs().getToken()));
        assertEquals("Test User", prefs().getUserData().getName());
        assertEquals("fcm-42", kept("fcmTokens").get(1));
    }

    @Test
    public void wrongPasswordShowsServerMessageOnPrefilledEmail() {
        User saved = new User();
        saved.setEmail("test@example.com");
        prefs().setUserData(saved);
        start();
        // The email is filled from the saved user data; only the password is typed.
        assertEquals("test@example.com", ((EditText) v(R.id.et_email)).getText().toString());
        type(R.id.et_password, "wrong-one");
        v(R.id.btn_login).performClick();
        assertTrue(progress());
        shows("Whoops! These credentials do not match our records.");
        assertFalse(progress());
        assertNull(shadowOf(a).getNextStartedActivity());
        // A refused login leaves the stored token empty.
        assertEquals("", prefs().getToken());
    }

    @Test
    public void registerPicksCountryAndCreatesAccount() throws Exception {
        start();
        click(R.id.tv_register);
        assertTrue(shownFragment(a) instanceof RegisterFragment);
        Spinner countries = (Spinner) v(R.id.sp_country);
        // The country list loads asynchronously, so the wait is for the prompt plus four
        // countries.
        waitFor(() -> countries.getAdapter().getCount() == 5);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            shown.append(((TextView) countries.getAdapter().getView(i, null, countries)).getText()).append('|');
        }
        assertEquals("Select your country|Egypt|Jordan|Lebanon|Tunisia|", shown.toString());

        type(R.id.et_name, "Nour Salem");
        type(R.id.et_email, "test@example.com");
        type(R.id.et_password, "pass1");
        type(R.id.et_phone, "+962700000000");
        type(R.id.et_organization, "Union");
        click(R.id.rb_female);
        // Every field but the country is filled, so this attempt stops at the country error with
        // no progress shown.
        click(R.id.btn_register);
        shows(a.getString(R.string.err_country));
        assertFalse(progress());

        // Position 2 is Jordan, after the prompt at 0. The saved user's country reads 2 further
        // down.
        countries.setSelection(2);
        click(R.id.btn_register);
        shows("Whoops! The email has already been taken.");
        assertFalse(progress());

        // The form keeps its other values, so only the email changes, to one not yet taken.
        type(R.id.et_email, "nour@example.com");
        click(R.id.btn_register);
        opensMain();
        User user = prefs().getUserData();
        assertEquals("nour@example.com Nour Salem female 2", user.getEmail() + " " + user.getName() + " "
                + user.getGender() + " " + user.getCountry());
        assertTrue(kept("tokens").containsKey(prefs().getToken()));
    }

    @Test
    public void loginAfterRegisterAndBackOpensMainOnce() {
        start();
        click(R.id.tv_register);
        // Going to registration and back must not leave a second path that starts MainActivity;
        // the final null checks that only one start happened.
        click(R.id.toolbar_back);
        type(R.id.et_email, "test@example.com");
        type(R.id.et_password, "secret123");
        v(R.id.btn_login).performClick();
        opensMain();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordShowsServerAnswerOrRefusal() {
        start();
        forgot("test@example.com");
        shows("We have e-mailed your password reset link!");
        forgot("nobody@example.com");
        shows("Whoops! We can't find a user with that e-mail address.");
    }

    private void forgot(String email) {
        // Each call opens a fresh dialog, so the latest dialog is the one just shown.
        click(R.id.tv_forgot_password);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_forgot_email)).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void guestIsSavedWithoutTokenAndOpensMain() {
        // A stale token is set first to show that guest entry clears it rather than keeping it.
        prefs().setToken("stale");
        start();
        click(R.id.login_as_guest);
        opensMain();
        assertEquals("", prefs().getToken());
        assertEquals("Guest", prefs().getUserData().getName());
        assertNull(prefs().getUserData().getEmail());
    }
}
