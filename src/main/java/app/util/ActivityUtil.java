package app.util;

import android.app.Activity;

import com.hp.chinastoreapp.MainApplication;

/**
 * Puts an activity on the application's activity stack (see MainApplication.finishAllActivities).
 */
public class ActivityUtil {

    public static void addActivity(Activity activity) {
        MainApplication.getInstance().addActivity(activity);
    }
}
