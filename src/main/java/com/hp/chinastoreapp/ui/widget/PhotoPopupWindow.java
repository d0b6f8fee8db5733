/*
 * A popup offering three photo-source choices, with the shown window passing a position to its
 * listener: 0 for preview, 1 for camera, 2 for cancel. Each button closes the window first and
 * then notifies the listener.
 */
package com.hp.chinastoreapp.ui.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hp.chinastoreapp.R;

/**
 * Photo source picker shown under a view: gallery (position 0), camera (1) or cancel (2). A
 * choice closes the window, then reaches the listener.
 */
public class PhotoPopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private OnItemClickListener mOnItemClickListener;

    public PhotoPopupWindow(Activity activity) {
        // The null root means the layout's own root size is ignored; the window is full width and
        // as tall as its content. The final true makes it focusable, so it takes key input such as
        // back.
        super(activity.getLayoutInflater().inflate(R.layout.file_choose_dialog_fragment, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        view.findViewById(R.id.preview).setOnClickListener(v -> choose(0));
        view.findViewById(R.id.camera).setOnClickListener(v -> choose(1));
        view.findViewById(R.id.cancel).setOnClickListener(v -> choose(2));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void choose(int pos) {
        // Dismissing before the callback lets the listener open another window or screen; with no
        // listener set, a choice only closes the popup.
        dismiss();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(pos);
        }
    }
}
