/*
 * Counts down from a fixed duration, writing the remaining whole seconds into four text views
 * through TimeFormatUtils on each tick, then calls the listener once when time runs out. Views and
 * listener are fixed at construction, and nothing happens until start() is called on the inherited
 * CountDownTimer.
 */
package com.hp.chinastoreapp.ui.order.weight;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.util.TimeFormatUtils;

public class RefreshCountDownTimerForBusiness extends CountDownTimer {
    private TextView mCountDownText1;
    private TextView mCountDownText2;
    private TextView mCountDownText3;
    private TextView mCountDownText4;
    private CountDownListener mCountDownListener;
    private Context mContext;

    public RefreshCountDownTimerForBusiness(Context context, TextView countDownText1,TextView countDownText2,
                                            TextView countDownText3,TextView countDownText4, long millisInFuture,
                                            long countDownInterval, CountDownListener l) {
        super(millisInFuture, countDownInterval);
        mCountDownText1 = countDownText1;
        mCountDownText2 = countDownText2;
        mCountDownText3 = countDownText3;
        mCountDownText4 = countDownText4;
        mContext = context;
        mCountDownListener = l;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // All four views must be non-null for the text to update; a timer built with any null view
        // only reports finish.
        if (this.mCountDownText1 != null&&this.mCountDownText2 != null&&this.mCountDownText3 != null&&this.mCountDownText4 != null) {
            // Truncating division gives whole seconds, e.g. 125,400 ms left becomes 125.
            TimeFormatUtils.formatCountdown((int) (millisUntilFinished / 1000),
                    mCountDownText1,mCountDownText2,mCountDownText3,mCountDownText4);
        }
    }

    @Override
    public void onFinish() {
        // Runs after the last tick; the listener is called without a null check, so it must be
        // set.
        mCountDownListener.onCountDownFinish();
    }

    public interface CountDownListener {
        void onCountDownFinish();
    }
}
