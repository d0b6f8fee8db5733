package app.util;

import android.content.pm.PackageManager;

import com.hp.chinastoreapp.MainApplication;

/**
 * The app's version name, as the package manager reports it.
 */
public class VersionUtil {

    public static String getVersionName() {
        MainApplication app = MainApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
