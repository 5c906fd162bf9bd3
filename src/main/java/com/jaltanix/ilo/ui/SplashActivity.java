package com.jaltanix.ilo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaltanix.ilo.helpers.LocaleHelper;
import com.jaltanix.ilo.helpers.SharedPreferencesHelper;

/**
 * Launcher with no layout: a saved user (a guest too) goes straight to MainActivity, anyone else
 * to the login screen. Log out and the language switch restart the app here.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context, since SharedPreferencesHelper keeps the first one it gets.
        if (SharedPreferencesHelper.with(getApplicationContext()).getUserData() != null) {
            // Both targets get a plain intent, so nothing from this launch is passed on.
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, AuthActivity.class));
        }
        // Finishing keeps this blank screen off the back stack, so Back from the next screen does
        // not land here.
        finish();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // This also sets Locale.getDefault() to the saved language at launch, before the next
        // activity starts.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }
}
