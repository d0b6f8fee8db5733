/*
 * Two private primitives do the work: layoutUnderStatusBar lets the window draw under a coloured
 * status bar, and setLightStatusBar switches the dark-icon flag. Every public method forwards to
 * one of them; the transparent, translucent and padding names all reach layoutUnderStatusBar with
 * Color.TRANSPARENT. Both primitives change the decor view's system UI flags starting from the
 * current value, so applying one does not undo the other, in either order.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling. The transparent family lets the content run under a transparent status bar
 * (the views at the top are padded by ToolbarUtil); the light family switches between dark icons
 * on a light bar (true) and light icons (false).
 */
public class StatusBarUtil {

    /**
     * Window.setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS need API 21 or later and
     * there is no version check here, so callers must be on that level.
     */
    private static void layoutUnderStatusBar(Activity activity, int color) {
        Window window = activity.getWindow();
        // While the translucent flag is set the system draws its own scrim and the colour given
        // below is not shown, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the content start at the top edge under the status bar and
        // LAYOUT_STABLE keeps the layout from jumping when bars show or hide; views at the top
        // then need the padding that ToolbarUtil adds.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        // The light status bar flag exists only from API 23, so on older versions the icons are
        // left as they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only this one bit changes: a decor already carrying LAYOUT_FULLSCREEN | LAYOUT_STABLE
        // keeps both bits after either branch.
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    /**
     * The overload without a flag always asks for dark icons.
     */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    public static void setStatusBarMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    /**
     * dark: dark icons and text on the status bar.
     */
    public static void setDarkMode(Activity activity, boolean dark) {
        // Dark icons are exactly what the light-status-bar flag gives, so dark passes through
        // unchanged as light.
        setLightStatusBar(activity, dark);
    }

    public static void setTransparent(Activity activity) {
        layoutUnderStatusBar(activity, Color.TRANSPARENT);
    }

    /**
     * false does nothing at all; it does not undo an earlier transparent call.
     */
    public static void setTransparent(Activity activity, boolean transparent) {
        if (transparent) {
            setTransparent(activity);
        }
    }

    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    public static void setTranslucent(Activity activity, boolean translucent) {
        setTransparent(activity, translucent);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setTransparentStatusBar(Activity activity, boolean transparent) {
        setTransparent(activity, transparent);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTransparent(activity);
    }

    public static void setStatusBarTranslucent(Activity activity) {
        setTransparent(activity);
    }

    public static void transparent(Activity activity) {
        setTransparent(activity);
    }

    public static void setDefaultStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void applyStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void apply(Activity activity) {
        setTransparent(activity);
    }

    public static void fitStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setFitsSystemWindow(Activity activity) {
        setTransparent(activity);
    }

    public static void setStatusBarPadding(Activity activity) {
        setTransparent(activity);
    }

    /**
     * A status bar of the given colour, with the content running under it.
     */
    public static void setColor(Activity activity, int color) {
        layoutUnderStatusBar(activity, color);
    }
}
