/*
 * Every public method except getStatusBarHeight forwards to padByStatusBar, which reads the status
 * bar height from the platform dimen resource. A Space gets that height as its layout height, and
 * any other view gets it added to its current top padding. The padding adds up, so calling twice
 * on the same non-Space view pads it twice.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

/**
 * Keeps the top views clear of the status bar, which the content runs under (see StatusBarUtil):
 * each view gets a top padding of the status bar height, and a Space spacer becomes that high.
 */
public class ToolbarUtil {

    public static int getStatusBarHeight(Context context) {
        // The system resource is looked up by name; an id of 0 means it was not found, and the
        // height is then 0, so no view moves.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static void padByStatusBar(Context context, View view) {
        int height = getStatusBarHeight(context);
        if (view instanceof Space) {
            // A Space without layout params, for example one not yet added to a parent, is left as
            // it is.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.height = height;
                view.setLayoutParams(params);
            }
            return;
        }
        // A toolbar with 8 px top padding and a 63 px status bar ends with 71 px top padding;
        // left, right and bottom padding are kept.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void initToolbar(Activity activity, Toolbar toolbar) {
        padByStatusBar(activity, toolbar);
    }

    public static void setup(Activity activity, Toolbar toolbar) {
        padByStatusBar(activity, toolbar);
    }

    public static void init(Activity activity, Toolbar toolbar) {
        padByStatusBar(activity, toolbar);
    }

    public static void setupToolbar(Context context, View toolbar) {
        padByStatusBar(context, toolbar);
    }

    public static void setToolbar(Activity activity, View toolbar) {
        padByStatusBar(activity, toolbar);
    }

    public static void applyStatusBarPadding(Activity activity, View view) {
        padByStatusBar(activity, view);
    }

    public static void setStatusBarPadding(Activity activity, View view) {
        padByStatusBar(activity, view);
    }

    public static void addStatusBarPadding(Activity activity, View view) {
        padByStatusBar(activity, view);
    }

    public static void adjustSearchLayout(Context context, View view) {
        padByStatusBar(context, view);
    }
}
