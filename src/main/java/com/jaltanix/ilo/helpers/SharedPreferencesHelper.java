/*
 * Keeps the session token, a second token stored under "firebase", the signed-in user as JSON and
 * a notification counter in one private preferences file. with lazily builds a single instance and
 * keeps the Context of its first call; later calls ignore their argument. Getters fall back to an
 * empty string, null or zero when nothing is stored. Setters write through apply, which updates
 * memory at once and disk later.
 */
package com.jaltanix.ilo.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jaltanix.ilo.model.register.User;

public class SharedPreferencesHelper {
    private static SharedPreferencesHelper ourInstance;

    public static SharedPreferencesHelper with(Context context) {
        if (ourInstance == null) {
            ourInstance = new SharedPreferencesHelper(context);
        }
        return ourInstance;
    }

    private final SharedPreferences prefs;
    final Context context;

    private SharedPreferencesHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("LLO", Context.MODE_PRIVATE);
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    public void setToken(String token) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("token", token);
        editor.apply();
    }

    public String getFirebaseToken() {
        return prefs.getString("firebase", "");
    }

    public void setFirebaseToken(String firebaseToken) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("firebase", firebaseToken);
        editor.apply();
    }

    /**
     * A user that was never stored returns null without parsing. Malformed JSON is logged and also
     * returns null, so callers handle both cases the same way.
     */
    public User getUserData() {
        String user = prefs.getString("user", "");
        if (!user.isEmpty()) {
            try {
                return new Gson().fromJson(user, User.class);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public void setUserData(User user) {
        String userString = new Gson().toJson(user);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user", userString);
        editor.apply();
    }

    /**
     * Read, increment and write are separate steps. Because apply updates the in-memory values at
     * once, three calls in a row on one thread move the count from 0 to 1, 2 and then 3.
     */
    public void increaseNotificationCount() {
        int count = getNotificationCount();
        count++;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("NotificationCount", count);
        editor.apply();
    }

    public int getNotificationCount() {
        return prefs.getInt("NotificationCount", 0);
    }

    public void clearNotificationCount() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("NotificationCount", 0);
        editor.apply();
    }
}
