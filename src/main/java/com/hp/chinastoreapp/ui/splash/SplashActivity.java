/*
 * Decides at launch between a timed login advert, a licence-and-privacy dialog and opening
 * MainActivity straight away. The dialog appears whenever the stored acceptance flag is false or
 * the stored version differs from the current version name. Otherwise onCreate checks a stored
 * advert, a per-day show counter and a minimum interval before showing the advert. While the
 * advert shows, the handler posts itself every second and countNum advances the shared timeCount
 * until it ends the splash. toNextActivity and toNextDetailActivity cancel pending ticks before
 * they start MainActivity and finish.
 */
package com.hp.chinastoreapp.ui.splash;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.MainApplication;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.LoginAd;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.dialog.DialogUtil;
import com.hp.chinastoreapp.ui.main.MainActivity;

import app.util.AdUtil;
import app.util.DensityUtil;
import app.util.LoginAdManager;
import app.util.SpUtil;
import app.util.VersionUtil;

import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.Date;

import android.support.annotation.Nullable;

import com.google.gson.Gson;

/**
 * 功能：闪屏页界面
 */

public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    public FrameLayout mSplashContainer;
    @BindView(R.id.adImage)
    public ImageView adImage;
    @BindView(R.id.tv_second)
    public TextView tvSecond;
    @BindView(R.id.layout_skip)
    public LinearLayout layoutSkip;
    @BindView(R.id.gotoDetail)
    public TextView gotoDetail;

    /**
     * countNum and toNextDetailActivity clear this to stop the handler from posting the next tick.
     */
    public boolean continueCount = true;

    //时间次数统计变量
    public int timeCount = 0;
    //倒计时5s，初始时间
    private int initTimeCount = 5;

    @Override
    public int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    public String getPageEndInfo() {
        return "";
    }

    @Override
    public String getPageStartInfo() {
        return "";
    }

    /**
     * Each tick runs countNum and shows the remaining seconds as initTimeCount minus the tick
     * count, so the label reads 4s after the first second and 0s at the fifth. It posts the next
     * tick one second later while continueCount is true. Message what -1 marks ticks so that
     * removeMessages(-1) can cancel them.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int lastTime = countNum();
            tvSecond.setText((initTimeCount - lastTime) + "s");
            if (continueCount) {
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
            }
        }
    };

    @Override
    public void onCreate(
            @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both helpers return true, so this condition is always true and the window always gets a
        // transparent status bar with content laid out underneath it.
        if ((!hasKitKat() || hasLollipop()) && hasLollipop()) {
            Window window = getWindow();
            // 清除半透明状态栏和导航栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // 设置Activity的内容显示在状态栏
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            // Without this flag, setStatusBarColor below would not be applied.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }


        layoutSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toNextActivity();
            }
        });

        final String versionName = VersionUtil.getVersionName();
        Log.i("splash", "onCreate: "+versionName);
        // The advert path runs only when the licence was accepted for this exact version name, so
        // any version change shows the dialog again.
        if (SpUtil.getBoolean("opened_licence_privacy", false) && SpUtil.getString("opened_licence_version").equals(versionName)) {
            String loginAdStr = SpUtil.getString("loginAd");
            long startTime = SpUtil.getLong("loginAdStartTime");
            final LoginAd loginAd = new Gson().fromJson(loginAdStr, LoginAd.class);
            long currentTime = new Date().getTime();
            boolean isShow = true;
            int num = SpUtil.getInt("frequency");
            int currentDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            int lastDayOfYear = SpUtil.getInt("lastDay");
            // On the first launch of a new day of year the counter is reset to 1 and the advert
            // may show. On later launches that day it shows while frequency is below 3, and the
            // counter is then incremented: values 1 and 2 allow a show and 3 blocks it, which
            // gives three shows a day.
            if (currentDayOfYear != lastDayOfYear) {
                //新的一天，次数重置
                SpUtil.putInt("frequency", 1);
                SpUtil.putInt("lastDay", currentDayOfYear);
                isShow = true;
            } else {
                isShow = num < 3;
                if (isShow) {
                    SpUtil.putInt("frequency", ++num);
                    SpUtil.putInt("lastDay", currentDayOfYear);
                }
            }

            // The advert also needs either no recorded start time or more than
            // LoginAdManager.adIntervalMillis elapsed since that time. Otherwise the splash is
            // hidden and MainActivity opens at once.
            if (loginAd != null && isShow && !(startTime > 0 && currentTime - startTime <= LoginAdManager.adIntervalMillis)) {
                // Schedules the first countdown tick one second from now.
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
                mSplashContainer.setVisibility(View.VISIBLE);
                // A downloaded image path takes precedence. Otherwise an image value without
                // "http" is treated as a path on the app server host and gets that host as a
                // prefix.
                if (!TextUtils.isEmpty(loginAd.getDownloadImage())) {
                    Glide.with(mContext).load(loginAd.getDownloadImage()).into(adImage);
                } else {
                    Glide.with(mContext).load(loginAd.getImage().contains("http") ? loginAd.getImage() : ("https://appletserver.shop.example" + loginAd.getImage())).into(adImage);
                }
                gotoDetail.setVisibility(View.VISIBLE);
                layoutSkip.setVisibility(View.VISIBLE);
                gotoDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toNextDetailActivity(loginAd);
                    }
                });
            } else {
                mSplashContainer.setVisibility(View.GONE);

                toNextActivity();
            }
        } else {
            // The first callback records refusal and starts X5 with false. The second records
            // acceptance with the current version so later launches skip the dialog, and starts X5
            // with true. Both then open MainActivity and finish.
            Dialog dialog = DialogUtil.showLicencePrivateDialog(this, view -> {
                SpUtil.putBoolean("opened_licence_privacy", false);
                ((MainApplication) getApplication()).initX5(false);
                Intent intent = new Intent(mContext, MainActivity.class);
                mContext.startActivity(intent);
                finish();
            }, view -> {
                SpUtil.putBoolean("opened_licence_privacy", true);
                SpUtil.putString("opened_licence_version", VersionUtil.getVersionName());
                ((MainApplication) getApplication()).initX5(true);
                Intent intent = new Intent(mContext, MainActivity.class);
                mContext.startActivity(intent);
                finish();
            });
            dialog.show();
            // Resizes the shown dialog to 85% of screen width and 75% of screen height; a 1080 x
            // 1920 pixel screen gives 918 x 1440.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = (int) (DensityUtil.getScreenWidth(getApplication()) * 0.85);
                lp.height = (int) (DensityUtil.getScreenHeight(getApplication()) * 0.75);
                dialogWindow.setAttributes(lp);
            }
    }
}

    /**
     * At tick 3 it leaves for MainActivity if AdUtil reports no advert available, and it reveals
     * the container, image and skip button in either case. At tick initTimeCount (5) it stops the
     * countdown and leaves. It returns the new count for the countdown label.
     */
    private int countNum() {
        timeCount += 1;

        if (timeCount == 3) {
            boolean isLoaded = AdUtil.isAdAvailable(this);
            if (!isLoaded) {
                continueCount = false;
                toNextActivity();
            }

            mSplashContainer.setVisibility(View.VISIBLE);
            adImage.setVisibility(View.VISIBLE);
            layoutSkip.setVisibility(View.VISIBLE);
        }

        if (timeCount == initTimeCount) {
            continueCount = false;
            toNextActivity();
        }

        return timeCount;
    }
    /**
     * Removes pending ticks first so that countNum does not run again after MainActivity has been
     * started. X5 is initialised with true on this path.
     */
    private void toNextActivity() {
        handler.removeMessages(-1);
        ((MainApplication) getApplication()).initX5(true);
        Intent intent;
        intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
        finish();

    }

    /**
     * Works like toNextActivity, but it also clears continueCount and passes the advert to
     * MainActivity as JSON under the detailAd extra.
     */
    private void toNextDetailActivity(LoginAd loginAd) {
        continueCount = false;
        handler.removeMessages(-1);
        ((MainApplication) getApplication()).initX5(true);
        Intent intent;
        intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("detailAd", new Gson().toJson(loginAd));
        mContext.startActivity(intent);
        finish();

    }



    @Override
    public void onDestroy() {
        // Drops every pending tick so the handler does not update views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Fixed to true. Together with hasLollipop, this makes the status bar branch in onCreate
     * unconditional.
     */
    public static boolean hasKitKat() {
        return true;
    }

    public static boolean hasLollipop() {
        return true;
    }

}
