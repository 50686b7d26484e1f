/*
 * A shared wrapper around one private SharedPreferences file. It is built from the application
 * context and kept in a static field. Reads pass defaults straight through. Writes use apply, so
 * the new value is visible to later reads at once and is saved to disk in the background.
 */
package com.branetix.ar.orther.util.anim;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file (login state, user fields, first-run flags). Writing a null
 * string removes the key, so the reader gets its default back.
 */
public class PreferenceUtil {
    private static final String PREFERENCE_NAME = "ar_preference";

    /**
     * Rebuilt only when a different application context is passed in.
     */
    private static PreferenceUtil preferenceUtil;

    private final Context context;
    private final SharedPreferences preferences;

    private PreferenceUtil(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Uses the application context so the static instance does not hold an Activity.
     */
    public static synchronized PreferenceUtil getPreference(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        if (preferenceUtil == null || preferenceUtil.context != appContext) {
            preferenceUtil = new PreferenceUtil(appContext);
        }
        return preferenceUtil;
    }

    public String getStringPreference(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setStringPreference(String key, String value) {
        if (value == null) {
            // Removing rather than storing null means a later getStringPreference returns the
            // caller's defValue.
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public boolean getBoolPreference(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setBoolPreference(String key, boolean value) {
        // Booleans have no remove path; false is stored like any other value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
