/*
 * Wraps Android's Log so that verbose, debug, info and error messages go out only while DEBUG is
 * true. Messages use the shared TAG unless the caller passes its own tag.
 */
package app.util;

import android.util.Log;

/**
 * 日志管理器
 */
public class LogUtil {
    public static final String TAG = "YWT----->";
    /**
     * This is a compile-time constant, so setting it to false turns every method into a no-op.
     */
    public static final boolean DEBUG = true;

    /*
     * 不支持实例化
     */
    public LogUtil() {
        // All members are static, so creating an instance fails straight away.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void verbose(String msg) {
        if (DEBUG) {
            Log.v(TAG, msg);
        }
    }

    public static void verboseTag(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void debug(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void debugTag(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void info(String msg) {
        if (DEBUG) {
            Log.i(TAG, msg);
        }
    }

    public static void infoTag(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void error(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static void errorTag(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }

    /**
     * Log.e also writes the throwable's stack trace after the message.
     */
    public static void errorWithThrowable(String msg, Throwable tr) {
        if (DEBUG) {
            Log.e(TAG, msg, tr);
        }
    }
}
