/*
 * start builds SplashActivity and lets follow start each activity handed on in turn. With a login
 * property and a login button on screen, it fills in the form, clicks, waits for either the next
 * activity or the failure text, and follows again. It then prints the reached activity, its
 * nav-host fragment and its visible texts, and draws the decor view into a PNG.
 */
package com.jaltanix.ilo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.jaltanix.ilo.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app from its launcher activity against the replacement
 * server, prints the activity and screen it reached with their texts, and writes target/screen.png.
 * With -Dstart.login=email:password it first logs in through the login screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends TestSupport {

    @Test
    public void start() throws Exception {
        Activity activity = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        String login = System.getProperty("start.login");
        // The login is tried only when the screen reached has a login button; otherwise the
        // property is ignored.
        if (login != null && activity.findViewById(R.id.btn_login) != null) {
            // The limit of 2 keeps any further colons in the password. Without a colon,
            // credentials[1] does not exist and the test throws.
            String[] credentials = login.split(":", 2);
            ((EditText) activity.findViewById(R.id.et_email)).setText(credentials[0]);
            ((EditText) activity.findViewById(R.id.et_password)).setText(credentials[1]);
            activity.findViewById(R.id.btn_login).performClick();
            // The activity is copied into a local so the lambda can capture it.
            Activity current = activity;
            // The wait ends on success, which starts a new activity, or on failure, which shows
            // the failure text.
            waitFor(() -> shadowOf(current).peekNextStartedActivity() != null
                    || visibleTexts(current.getWindow().getDecorView()).contains(current.getString(R.string.woops)));
            activity = follow(activity);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Activity: " + activity.getClass().getSimpleName());
        // The cast assumes the reached activity is an AppCompatActivity with a nav host.
        System.out.println("Screen:   " + shownFragment((AppCompatActivity) activity).getClass().getSimpleName());
        System.out.println("Texts:    " + visibleTexts(root));
        // The bitmap takes the laid-out size of the root view, so the picture matches the screen
        // Robolectric measured.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Starts each activity the current one hands on to, as the system would. */
    private static Activity follow(Activity activity) throws Exception {
        Intent next;
        // getNextStartedActivity removes the intent it returns, so each intent is started once and
        // the loop ends when an activity starts none.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            // A condition that is already true makes waitFor idle the main looper once, so the new
            // activity's posted work runs.
            waitFor(() -> true);
        }
        return activity;
    }
}
