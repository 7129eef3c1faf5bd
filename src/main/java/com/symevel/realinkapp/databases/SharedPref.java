package com.symevel.realinkapp.databases;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file: the signed-in flag, the stored user and the last push
 * message.
 */
public class SharedPref {

    private static final String PREF_NAME = "symevel_pref";
    private static SharedPref sInstance;
    private final SharedPreferences mPreferences;

    private SharedPref(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPref getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SharedPref(context);
        }
        return sInstance;
    }

    /**
     * @return the stored value, or null when none is stored
     */
    public String getSpString(String key) {
        return mPreferences.getString(key, null);
    }

    public void setSpString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getSpBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public void setSpBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every stored value, the sign-in with them.
     */
    public boolean clearAll() {
        return mPreferences.edit().clear().commit();
    }
}
