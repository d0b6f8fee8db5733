/*
 * GridView that touch dragging cannot scroll and that never reports or accepts focus.
 */
package com.hp.chinastoreapp.ui.order.weight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class UnEnableScrollLineGridView extends GridView
{

    public UnEnableScrollLineGridView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Move events are consumed here and never reach the GridView, so dragging cannot scroll
        // it; down and up events still pass through, which keeps taps on items working.
        if (ev.getAction() == MotionEvent.ACTION_MOVE)
        {
            return true;            //禁用GridView的滑动
        }
        return super.dispatchTouchEvent(ev);
    }

    public UnEnableScrollLineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public UnEnableScrollLineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return false;
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return false;
    }


}
