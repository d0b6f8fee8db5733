/*
 * Base DialogFragment: subclasses supply the layout id and a hook that runs after the view exists.
 * The root view is inflated only once and reused whenever the fragment's view is created again.
 * The dialog itself is a plain Dialog without a title bar.
 */
package com.hp.chinastoreapp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BaseDialogFragment extends DialogFragment {
    public static final String TAG = BaseDialogFragment.class.getSimpleName();
    public View mRootView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called only after onCreateView has returned mRootView, so subclasses can look up views
        // inside it.
        afterCreate(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void afterCreate(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == mRootView) {
            // Inflates only on the first call. On later calls the cached view is first detached
            // from its old parent, because a view can have only one parent and adding it again
            // would throw.
            mRootView = inflater.inflate(getLayoutId(), container, false);
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog builder = new Dialog(getActivity());
        // Removes the title bar; this must happen before any content is set on the dialog.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return builder;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
