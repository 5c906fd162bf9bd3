/*
 * Checks where SplashActivity sends the user at launch. With nothing saved it must open
 * AuthActivity showing the login fragment. With a saved user it must open MainActivity on the home
 * fragment showing that user's name. startFromSplash builds the splash screen, checks that it
 * finishes, and returns the intent it started.
 */
package com.jaltanix.ilo;

import android.content.Intent;

import com.jaltanix.ilo.helpers.SharedPreferencesHelper;
import com.jaltanix.ilo.model.register.User;
import com.jaltanix.ilo.ui.AuthActivity;
import com.jaltanix.ilo.ui.MainActivity;
import com.jaltanix.ilo.ui.SplashActivity;
import com.jaltanix.ilo.ui.home.HomeFragment;
import com.jaltanix.ilo.ui.login.LoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends TestSupport {

    private Intent startFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen must finish itself as it hands on, so it does not stay behind the next
        // screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshStartShowsLogin() {
        Intent next = startFromSplash();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built with the intent the splash screen sent, as the system would start
        // it.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        assertTrue(shownFragment(auth) instanceof LoginFragment);
    }

    @Test
    public void savedUserStartsAtHomeWithName() {
        User user = new User();
        user.setName("Mona Adel");
        // Only the user data is stored, with no token.
        SharedPreferencesHelper.with(RuntimeEnvironment.getApplication()).setUserData(user);
        Intent next = startFromSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shownFragment(main) instanceof HomeFragment);
        // The user's name must be among the visible texts of the home screen.
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("Mona Adel"));
    }
}
