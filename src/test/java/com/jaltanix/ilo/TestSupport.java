package com.jaltanix.ilo;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltanix.ilo.db.LLODatabase;
import com.jaltanix.ilo.helpers.SharedPreferencesHelper;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets its own replacement server on a free port, and fresh app singletons, since the
 * preferences helper and the database outlive a test in the same class loader.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    protected StubServer server;

    @Before
    public void startServerAndReset() throws Exception {
        // Port 0 takes any free port, and the base URL follows it, with the trailing slash.
        server = StubServer.start(0);
        System.setProperty("llo.server", "http://localhost:" + server.port() + "/");
        // Tests switch to Arabic, so each one starts in English again.
        Locale.setDefault(Locale.ENGLISH);
        // The old database is closed after the field is unset, so the singleton is null for this
        // test.
        LLODatabase database = (LLODatabase) reset(LLODatabase.class, "INSTANCE");
        if (database != null) database.close();
        reset(SharedPreferencesHelper.class, "ourInstance");
        // Android creates this provider at process start; Robolectric creates none from the manifest.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Works on static fields only. It sets the field to null and returns what it held, which may
     * be null.
     */
    private static Object reset(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, null);
        return old;
    }

    /** Runs the main looper until the condition holds: Retrofit, LiveData and Room post there. */
    public static void waitFor(BooleanSupplier condition) {
        // Waits 30 s at most. The condition is checked before each looper run, and the looper runs
        // once more after it holds, so work posted by that last step is done.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("condition not met in time");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Sleeping gives the server and background threads time between looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment the activity's nav host shows now. */
    public static Fragment shownFragment(AppCompatActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host and its child share the id. The outer lookup gives null, and this line then
        // throws, when the activity has no nav host.
        return host.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** Every visible text under the view, joined by " | ": what a person reads on the screen. */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view drops its whole subtree. Empty texts are skipped, so no separators
        // pile up.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
