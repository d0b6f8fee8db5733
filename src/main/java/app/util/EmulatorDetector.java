/*
 * Decides whether the device looks like an emulator by running four checks in a fixed order: Build
 * fields, qemu system properties, known qemu device files, then the telephony operator name. The
 * first check that matches ends the run. One instance per process is created lazily by getInstance
 * and holds only the application context. setCallback runs every check synchronously on the
 * caller's thread before it returns, so the file lookups and reflection happen there.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Tells whether the app runs on an emulator, from the usual signs: the build fingerprint, model,
 * manufacturer, brand/device, product and hardware names of the SDK, Genymotion and VirtualBox
 * images, the qemu system properties and device files, and the emulator's telephony operator.
 * The callback is always called, once, with the result.
 */
public class EmulatorDetector {

    public interface OnEmulatorDetectorListener {
        void onResult(boolean isEmulator);
    }

    private static final String[] QEMU_FILES = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/dev/goldfish_pipe",
            "/sys/qemu_trace",
            "/system/bin/qemu-props",
            "/system/lib/libc_malloc_debug_qemu.so"
    };

    @SuppressLint("StaticFieldLeak")
    private static EmulatorDetector sInstance;

    private final Context mContext;

    private EmulatorDetector(Context context) {
        // The static sInstance outlives any screen, so it keeps the application context rather
        // than the activity or service that was passed in.
        mContext = context.getApplicationContext();
    }

    public static EmulatorDetector getInstance(Context context) {
        // Created on the first call only; the context passed to any later call is ignored.
        if (sInstance == null) {
            sInstance = new EmulatorDetector(context);
        }
        return sInstance;
    }

    public void setCallback(OnEmulatorDetectorListener listener) {
        listener.onResult(detect());
    }

    private boolean detect() {
        // Short-circuit order puts the cheap Build string tests first; the telephony service is
        // only asked when nothing else matched.
        return checkBuild() || checkQemuProperties() || checkQemuFiles() || checkOperator();
    }

    private boolean checkBuild() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("vbox")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MODEL.startsWith("sdk_gphone")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.PRODUCT.startsWith("sdk")
                || Build.PRODUCT.contains("vbox86p")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator")
                || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE)
                || "vbox86".equals(Build.HARDWARE);
    }

    private boolean checkQemuProperties() {
        // systemProperty gives "" for a missing or unreadable key, so the two isEmpty tests mean
        // the property is set to anything at all, while the two qemu flags must be exactly "1".
        return "1".equals(systemProperty("ro.kernel.qemu"))
                || "1".equals(systemProperty("ro.boot.qemu"))
                || !systemProperty("init.svc.qemud").isEmpty()
                || !systemProperty("ro.kernel.android.qemud").isEmpty();
    }

    private boolean checkQemuFiles() {
        // A single existing path is enough to return true; the remaining paths are not checked.
        for (String path : QEMU_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private boolean checkOperator() {
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service counts as no match, and the operator name is compared
        // ignoring case, so "Android" matches too.
        return telephonyManager != null && "android".equalsIgnoreCase(telephonyManager.getNetworkOperatorName());
    }

    private static String systemProperty(String key) {
        try {
            // SystemProperties is a hidden platform class and is reached by reflection; any
            // failure (class or method not found, access refused, a failing call) falls into the
            // catch and yields "", so callers never see null or an exception.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
