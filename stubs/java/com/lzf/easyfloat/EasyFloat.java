// Stand-in for EasyFloat (com.lzf.easyfloat), which no registry here serves.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Floats a layout over an activity's content view, placed by gravity and offsets, optionally
 * draggable. Floats are known by tag: showing a tag again in the same activity replaces its
 * float there, and dismiss removes the tag's floats from every activity.
 */
public class EasyFloat {

    private static final Map<String, List<FloatView>> FLOATS = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * The force flag is ignored here; in the library it closes the float at once, skipping any
     * exit animation.
     */
    public static void dismiss(String tag, boolean force) {
        List<FloatView> views = FLOATS.remove(tag);
        if (views != null) {
            for (FloatView view : views) {
                removeFromParent(view);
            }
        }
    }

    private static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static class Builder {

        private final Context context;
        private String tag;
        private SidePattern sidePattern;
        private int gravity;
        private int offsetX;
        private int offsetY;
        private boolean dragEnable;
        private int layoutId;
        private OnInvokeView invokeView;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /** Adds the float to the activity's content view. */
        public void show() {
            if (!(context instanceof Activity)) {
                return;
            }
            Activity activity = (Activity) context;
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            List<FloatView> views = FLOATS.get(tag);
            if (views == null) {
                views = new ArrayList<>();
                FLOATS.put(tag, views);
            }
            for (Iterator<FloatView> it = views.iterator(); it.hasNext(); ) {
                FloatView old = it.next();
                Activity owner = (Activity) old.getContext();
                if (old.getParent() == content || owner.isDestroyed()) {
                    removeFromParent(old);
                    it.remove();
                }
            }
            FloatView floatView = new FloatView(activity, dragEnable, sidePattern);
            floatView.setTag(tag);
            View layout = LayoutInflater.from(activity).inflate(layoutId, floatView, false);
            floatView.addView(layout);
            content.addView(floatView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            floatView.setTranslationX(offsetX);
            floatView.setTranslationY(offsetY);
            views.add(floatView);
            if (invokeView != null) {
                invokeView.invoke(layout);
            }
        }
    }

    /** Holds the float's layout; once a touch moves past the slop it drags the float instead. */
    private static class FloatView extends FrameLayout {

        private final boolean dragEnable;
        private final SidePattern sidePattern;
        private final int touchSlop;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;

        FloatView(Context context, boolean dragEnable, SidePattern sidePattern) {
            super(context);
            this.dragEnable = dragEnable;
            this.sidePattern = sidePattern;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!dragEnable) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = ev.getRawX();
                    downY = lastY = ev.getRawY();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    return Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop;
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!dragEnable) {
                return super.onTouchEvent(ev);
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = ev.getRawX();
                    downY = lastY = ev.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    View parent = (View) getParent();
                    float x = getX() + ev.getRawX() - lastX;
                    float y = getY() + ev.getRawY() - lastY;
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), x)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), y)));
                    lastX = ev.getRawX();
                    lastY = ev.getRawY();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (sidePattern == SidePattern.RESULT_HORIZONTAL) {
                        View container = (View) getParent();
                        boolean left = getX() + getWidth() / 2f < container.getWidth() / 2f;
                        // Jumps straight to the edge; the library animates the float there.
                        setX(left ? 0 : container.getWidth() - getWidth());
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
