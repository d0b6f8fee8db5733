package android.support.v4.widget;

import android.view.View;

/**
 * A pull on SwipeRefreshLayout starts the spinner's move-in animation, and its listener is called
 * from the spinner's onAnimationEnd, which a drawn frame delivers. Robolectric draws no frames, so
 * tests end the animation as that frame would.
 */
public final class SwipeRefreshTestAccess {
    private SwipeRefreshTestAccess() {
    }

    public static void endSpinnerAnimation(SwipeRefreshLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof CircleImageView && child.getAnimation() != null) {
                ((CircleImageView) child).onAnimationEnd();
            }
        }
    }
}
