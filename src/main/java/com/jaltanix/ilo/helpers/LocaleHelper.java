package com.jaltanix.ilo.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's language ("ar" or "en"), kept apart from the device's: activities wrap their base
 * context with onAttach so resources load in the saved language.
 */
public class LocaleHelper {
    /**
     * Changing this key loses every saved choice, and users fall back to the device language.
     */
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    /**
     * Call from attachBaseContext and pass the result to super; the returned context is the one
     * carrying the saved language.
     */
    public static Context onAttach(Context context) {
        return updateResources(context, getLanguage(context));
    }

    /**
     * Never null: with nothing saved it is the device's language.
     */
    public static String getLanguage(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }

    /**
     * The caller must recreate or restart activities, because on API 17 and up the returned
     * context leaves already-created activities unchanged.
     */
    public static Context setLocale(Context context, String language) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() writes to disk later, but getLanguage sees the new value at once.
        prefs.edit().putString(SELECTED_LANGUAGE, language).apply();
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        // Language only, with no country, so "ar" loads the plain Arabic resources and not a
        // regional variant.
        Locale locale = new Locale(language);
        // Code that reads Locale.getDefault() then sees the app's language too.
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        // Only a new context for attachBaseContext: updating the given context's resources in place
        // would change resources Android caches and hands to later activities of the old locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            return context.createConfigurationContext(configuration);
        }
        // Before API 17 (minSdkVersion is 16) there is no configuration context.
        configuration.locale = locale;
        // This changes the shared Resources in place, so every holder of them switches too.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
