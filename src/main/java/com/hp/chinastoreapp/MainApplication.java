package com.hp.chinastoreapp;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.hp.chinastoreapp.db.DaoMaster;
import com.hp.chinastoreapp.db.DaoSession;
import com.tencent.smtt.sdk.QbSdk;

import app.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the greenDAO session on database AppConstants.DB_NAME and the stack of
 * open activities, and starts the Tencent X5 web core once the user has consented.
 */
public class MainApplication extends Application {

    private static MainApplication sInstance;

    private DaoSession mDaoSession;

    private final List<Activity> mActivities = new ArrayList<>();

    public static MainApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, AppConstants.DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Puts an activity on the stack that finishAllActivities closes (BaseActivity puts every screen
     * there while it lives); one already there is kept once.
     */
    public void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }

    /**
     * Starts the X5 web core; agreed is false while the user has not accepted the privacy terms,
     * and then nothing is started.
     */
    public void initX5(boolean agreed) {
        if (!agreed) {
            return;
        }
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Log.i("X5", "onViewInitFinished: " + isX5);
            }
        });
    }
}
