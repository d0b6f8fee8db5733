/*
 * Covers the current activity screen with a snapshot of its root view, slides a caller-supplied
 * view up from the bottom over it, and animates both away on cancel. setContentView must be called
 * before show, because show reads mRootView, mViewBg and mParentLayout, which only setContentView
 * creates, and the Context must be an Activity because setContentView casts it. Every cancel goes
 * through resetAnimation: it starts the exit animations, and 200 ms later cancelDialog really
 * cancels the dialog and recycles the snapshot. A later show notices the recycled bitmap and takes
 * a new snapshot. mAnimating is set while either animation runs, and onClick ignores taps during
 * that time.
 */
package com.hp.chinastoreapp.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.hp.chinastoreapp.R;

import app.util.DensityUtil;
import app.util.StackBlur;

public class PopBottomBlurDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout mParentLayout;
    /**
     * Mirrors the flag given to setCancelable; onClick reads it before a tap on the backdrop may
     * cancel the dialog.
     */
    private boolean mCancelable = true;
    private View mContentView;
    private View mRootView;
    private View mViewBg;
    private Context mContext;
    private Bitmap mBitmapBg;
    private BackClickListener mBackClickListener;
    /**
     * True from the start to the end of the enter or exit slide animation; onClick returns at once
     * while it is set, so a tap cannot start a second exit.
     */
    private boolean mAnimating;

    /**
     * 构造函数
     *
     * @param context context
     */
    public PopBottomBlurDialog(Context context) {
        super(context, R.style.PostDialog);
        mContext = context;
    }

    /**
     * 高斯模糊
     *
     * @param bmp      需要模糊的图片
     * @param downView 模糊层
     */
    @SuppressLint("NewApi")
    private void blur(Bitmap bmp, View downView) {

        try {

            int screenHeight = DensityUtil.getScreenHeight(mContext);
            bmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), screenHeight, true);
            Bitmap overlay = Bitmap.createBitmap((int) (bmp.getWidth() / 8f), (int) (screenHeight / 8f), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(overlay);
            float scaleFactor = 1 / 8f;
            canvas.scale(scaleFactor, scaleFactor);
            Paint paint = new Paint();
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bmp, 0, 0, paint);
            canvas.drawColor(Color.argb(180, 255, 255, 255));
            overlay = StackBlur.stackBlur(overlay, 20, true);
            BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), overlay);
            downView.setBackground(drawable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消Dialog
     */
    private void cancelDialog() {
        // Runs after the exit animations from resetAnimation. The null and isRecycled check keeps
        // a second call from recycling the same bitmap twice. The background is cleared before
        // recycle so the view never draws a recycled bitmap. Turning the drawing cache off lets
        // show capture a fresh one.
        super.cancel();
        if (mBitmapBg != null && !mBitmapBg.isRecycled()) {
            mViewBg.setBackground(null);
            mBitmapBg.recycle();
            mRootView.setDrawingCacheEnabled(false);
        }
    }

    /**
     * Fades the snapshot out and slides the content down, then posts the real cancel. The Handler
     * is bound to the calling thread's looper, so this must run on the UI thread. The 200 ms delay
     * is fixed and does not depend on how long the animations take.
     */
    private void resetAnimation() {
        Animation bgAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        mViewBg.startAnimation(bgAnimation);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_out);
        mContentView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the whole layout at the end of the slide keeps the content from flashing
                // back before the window closes; show makes it visible again.
                mParentLayout.setVisibility(View.GONE);
                mAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelDialog();
            }
        }, 200);
    }

    @Override
    public void onBackPressed() {
        // With a listener set, the back key calls only the listener, and the dialog stays open
        // unless the listener closes it. Without one, Dialog's default handling calls cancel()
        // when the dialog is cancelable, which leads to the animated exit below.
        if (this.mBackClickListener == null)
            super.onBackPressed();
        else
            this.mBackClickListener.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (mAnimating) {
            return;
        }
        if (view == mContentView) {

        } else if (view == mParentLayout) {
            // mParentLayout fills the window, so this branch handles taps outside the content
            // view. It closes the dialog only when it is cancelable.
            if (mCancelable) {
                cancel();
            }
        }
    }

    @Override
    public void setContentView(View contentView) {
        // Builds a full-screen transparent RelativeLayout with two children: a view showing the
        // activity snapshot, which fills the layout, and the caller's view at full width and
        // wrap-content height, aligned to the bottom.
        setCanceledOnTouchOutside(true);

        mParentLayout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mParentLayout.setBackgroundColor(Color.TRANSPARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mParentLayout.setLayoutParams(params);

        // The cast throws ClassCastException if the dialog was built with a non-Activity Context.
        // The first child of android.R.id.content is the root of the activity's own layout.
        ViewGroup content = (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);
        mRootView = content.getChildAt(0);
        // The drawing cache must be enabled before getDrawingCache can return a bitmap of the root
        // view; that bitmap becomes the backdrop.
        mRootView.setDrawingCacheEnabled(true);

        mBitmapBg = mRootView.getDrawingCache();

        mViewBg = new View(mContext);
        mViewBg.setBackground(new BitmapDrawable(mContext.getResources(), mBitmapBg));
        mParentLayout.addView(mViewBg, params);

        RelativeLayout.LayoutParams contentParams = new RelativeLayout
                .LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mParentLayout.addView(contentView, contentParams);
        mContentView = contentView;

        mParentLayout.setOnClickListener(this);
        // The content view gets its own listener so that taps inside it are consumed there and
        // never reach the parent's cancel branch.
        mContentView.setOnClickListener(this);
        super.setContentView(mParentLayout);
    }

    @Override
    public void show() {
        // cancelDialog recycles the snapshot, so showing the dialog again takes a new one of the
        // current screen.
        if (mBitmapBg == null || mBitmapBg.isRecycled()) {
            mRootView.setDrawingCacheEnabled(true);
            mBitmapBg = mRootView.getDrawingCache();
            mViewBg.setBackground(new BitmapDrawable(mContext.getResources(), mBitmapBg));
        }
        super.show();
        Animation bgAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        mViewBg.startAnimation(bgAnimation);
        // Undoes the GONE set at the end of the exit animation, so the dialog can be shown again.
        mParentLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_in);
        mContentView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void cancel() {
        // Replacing cancel() sends every cancel through the exit animation: backdrop taps, the
        // default back key and outside callers. The real Dialog.cancel only runs later, in
        // cancelDialog.
        resetAnimation();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // Keeps a copy of the flag because onClick checks it.
        mCancelable = flag;
    }

    public BackClickListener getBackClickListener() {
        return mBackClickListener;
    }

    public void setBackClickListener(BackClickListener mBackClickListener) {
        this.mBackClickListener = mBackClickListener;
    }

    /**
     * 返回键监听接口
     */
    public interface BackClickListener {
        /**
         * Called in place of the default back-key handling whenever a listener is set.
         */
        void onBackPressed();
    }
}
