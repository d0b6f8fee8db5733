/*
 * Reads and writes single values in one private preferences file, looked up from the application
 * again on every call. get and put are aliases for the string pair. Writes use apply, so they
 * reach disk in the background while later reads in the same process already see the new value.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.hp.chinastoreapp.MainApplication;

/**
 * The app's stored settings, in the preferences file AppConstants.APP_CACHE_NAME. A missing string
 * reads as "", a missing number as 0.
 */
public class SpUtil {

    /**
     * Needs MainApplication.onCreate to have run first, because getInstance returns null before
     * that and this call would then throw.
     */
    private static SharedPreferences prefs() {
        return MainApplication.getInstance().getSharedPreferences(AppConstants.APP_CACHE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static String get(String key) {
        return getString(key);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    /**
     * Booleans are the only type that takes the caller's default instead of a fixed one.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
