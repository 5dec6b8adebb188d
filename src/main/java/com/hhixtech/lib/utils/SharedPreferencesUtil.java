/*
 * Thin wrappers over the default shared preferences, with one read and one write for strings and
 * for ints.
 */
package com.hhixtech.lib.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default shared preferences.
 */
public class SharedPreferencesUtil {

    public static String getStringValue(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static int getIntValue(Context context, String key, int defValue) {
        // getInt throws ClassCastException if the key holds a value that is not an int.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    public static void saveValue(Context context, String key, String value) {
        // apply writes to disk in the background, and a read made right afterwards already sees
        // the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void saveValue(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
