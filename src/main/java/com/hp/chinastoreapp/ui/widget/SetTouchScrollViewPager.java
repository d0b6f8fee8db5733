/*
 * A ViewPager whose swiping can be switched off with setScanScroll. When off, it neither
 * intercepts nor consumes touches, so pages change only through setCurrentItem. Exceptions thrown
 * by the base touch handling are caught, logged and reported as consumed.
 */
package com.hp.chinastoreapp.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SetTouchScrollViewPager extends ViewPager {
    private boolean isCanScroll = true;

    public SetTouchScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SetTouchScrollViewPager(Context context) {
        super(context);
    }

    public boolean isCanScroll() {
        return isCanScroll;
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while scrolling is off leaves the event to child views instead of
        // starting a page drag.
        if (isCanScroll) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
                // Treating the failed event as consumed keeps it from being passed on to other
                // views.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            try {
                return super.onTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument form always jumps to the page without animation.
        super.setCurrentItem(item, false);
    }
}
