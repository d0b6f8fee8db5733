package app.util;

/**
 * The app's version name; the same value as VersionUtil.getVersionName().
 */
public class AppVersionUtil {

    public static String getVersion() {
        return VersionUtil.getVersionName();
    }
}
