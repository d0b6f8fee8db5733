/*
 * Makes an image view blink by animating its alpha from 1 to 0 and back, repeating without end.
 * hintAnimator starts the blink, and show(false) hides the view and stops it. The attach and
 * detach callbacks share the restartOnAttach flag: a blink that is running when the view leaves
 * the window is cancelled, then started again when the view is attached.
 */
package com.hp.chinastoreapp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class HintView extends android.support.v7.widget.AppCompatImageView {
    private ValueAnimator valueAnimator;
    private boolean restartOnAttach;
    private Context mContext;

    public HintView(Context context) {
        this(context, null);
    }

    public HintView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Cancels any earlier animator first so two animators never drive alpha at once. Each pass
     * lasts 500 ms and REVERSE alternates 1→0 with 0→1, so one full blink takes 1000 ms.
     */
    public void hintAnimator() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE); // 设置动画循环播放
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setAlpha(value);
            }
        });
        valueAnimator.start();
    }

    public void show(boolean isShow) {
        this.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Clearing restartOnAttach stops a later re-attach from reviving the blink; show(true)
        // only changes visibility and does not restart the animation.
        if (!isShow) {
            restartOnAttach = false;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is cleared before start, so one detach leads to at most one restart.
        if (restartOnAttach && valueAnimator != null) {
            restartOnAttach = false;
            valueAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // isStarted keeps an animator that was never started, or was already cancelled, from being
        // marked for restart.
        if (valueAnimator != null && valueAnimator.isStarted()) {
            valueAnimator.cancel();
            restartOnAttach = true;
        }
        super.onDetachedFromWindow();
    }
}
