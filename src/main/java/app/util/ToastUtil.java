/*
 * Shows Android toasts from a resource id or from text, with a given, long or short duration. The
 * app-wide variants use the MainApplication context, so they need no caller context. Every method
 * checks the shared enabled flag first, so setting it to false silences all toasts at once.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import com.hp.chinastoreapp.MainApplication;

/**
 * 消息框管理器
 */
public class ToastUtil {
    //设为true表示预览发布版中Toast提醒，反之，表示关闭。
    public static boolean enabled = true;

    /*
     * 不支持实例化
     */
    public ToastUtil(){
        // Every method is static, so creating an instance fails straight away.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 消息框提示信息，支持自定义时延。
     * @param ctx
     * @param resId
     * @param duration
     */
    public static void showToastRes(Context ctx, int resId, int duration) {
        // duration is passed straight to Toast.makeText, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        if (enabled) {
            // resId must name a string resource. Toasts must be shown from a thread with a Looper,
            // such as the main thread.
            Toast.makeText(ctx, resId, duration).show();
        }
    }

    /**
     * 消息框提示信息，支持自定义时延。
     * @param ctx
     * @param text
     * @param duration
     */
    public static void showToastText(Context ctx, CharSequence text, int duration) {
        if (enabled) {
            Toast.makeText(ctx, text, duration).show();
        }
    }

    /**
     * 消息框提示信息，长延时。
     * @param ctx
     * @param resId
     */
    public static void showLongRes(Context ctx, int resId) {
        if (enabled) {
            Toast.makeText(ctx, resId, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 消息框提示信息，长延时。
     * @param ctx
     * @param text
     */
    public static void showLongText(Context ctx, CharSequence text) {
        if (enabled) {
            Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 消息框提示信息，短延时。
     * @param resId
     */
    public static void showAppShortRes(int resId) {
        if (enabled) {
            // The application context outlives any Activity, so this can be called after the
            // screen that triggered it has closed.
            Toast.makeText(MainApplication.getInstance().getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }
    
    public static void showShortRes(Context context , int resId) {
        if (enabled) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
    
    public static void showShortText(Context context , CharSequence text) {
        if (enabled) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 消息框提示信息，短延时。
     * @param text
     */
    public static void showAppShortText(CharSequence text) {
        if (enabled) {
            // Same as showAppShortRes, but the text is shown as given, with no resource lookup.
            Toast.makeText(MainApplication.getInstance().getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
