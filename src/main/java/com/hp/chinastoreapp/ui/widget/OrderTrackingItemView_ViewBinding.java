/*
 * Binds the six fields of OrderTrackingItemView by id for ButterKnife.bind, and nulls them on
 * unbind. There are no click bindings, so only the target has to be tracked.
 */
package com.hp.chinastoreapp.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OrderTrackingItemView_ViewBinding implements Unbinder {

    private OrderTrackingItemView target;

    @UiThread
    public OrderTrackingItemView_ViewBinding(OrderTrackingItemView target) {
        this(target, target);
    }

    @UiThread
    public OrderTrackingItemView_ViewBinding(OrderTrackingItemView target, View source) {
        this.target = target;

        // The two line fields are plain Views, so no type check is done for them.
        target.viewLine = butterknife.internal.Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewUpLine = butterknife.internal.Utils.findRequiredView(source, R.id.view_up_line, "field 'viewUpLine'");
        target.imgTrack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_track, "field 'imgTrack'", ImageView.class);
        target.imgTrackUnselected = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_track_unselected, "field 'imgTrackUnselected'", ImageView.class);
        target.txtTrackMsg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_track_msg, "field 'txtTrackMsg'", TextView.class);
        target.txtTrackTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_track_time, "field 'txtTrackTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTrackingItemView target = this.target;
        // A second unbind throws, because the first call already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewLine = null;
        target.viewUpLine = null;
        target.imgTrack = null;
        target.imgTrackUnselected = null;
        target.txtTrackMsg = null;
        target.txtTrackTime = null;
    }
}
