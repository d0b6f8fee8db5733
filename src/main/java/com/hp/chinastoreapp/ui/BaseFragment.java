package com.hp.chinastoreapp.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.util.EventBusUtil;

import com.hp.chinastoreapp.ui.dialog.ProgressLoadingDialog;
import com.squareup.otto.Bus;

/**
 * Base of the app's fragments: context, navigator and loading dialog from attach on, and the
 * fragment registered on the event bus for its @Subscribe methods while it exists.
 */
public class BaseFragment extends Fragment {

    public Context mContext;
    public AppNavigator mAppNavigator;
    public ProgressLoadingDialog mProgressLoadingDialog;
    public Bus mBus = EventBusUtil.getInstance();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mAppNavigator = new AppNavigator(context);
        mProgressLoadingDialog = new ProgressLoadingDialog(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBus.register(this);
    }

    @Override
    public void onDestroy() {
        mBus.unregister(this);
        super.onDestroy();
    }
}
