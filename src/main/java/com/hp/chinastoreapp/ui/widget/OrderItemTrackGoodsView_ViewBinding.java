/*
 * Binds the four layout fields and the toggle button of OrderItemTrackGoodsView, and routes the
 * button's clicks to openCloseBtnClick. It is used by ButterKnife.bind, and unbind nulls the
 * fields and removes the click listener.
 */
package com.hp.chinastoreapp.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OrderItemTrackGoodsView_ViewBinding implements Unbinder {

    private OrderItemTrackGoodsView target;

    /**
     * Kept separately so unbind can remove the listener after the target's field is nulled.
     */
    private View btnUpDownView;

    @UiThread
    public OrderItemTrackGoodsView_ViewBinding(OrderItemTrackGoodsView target) {
        this(target, target);
    }

    @UiThread
    public OrderItemTrackGoodsView_ViewBinding(OrderItemTrackGoodsView target, View source) {
        this.target = target;

        target.linContainerGoods = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lin_container_goods, "field 'linContainerGoods'", LinearLayout.class);
        target.txtTrackNo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_track_no, "field 'txtTrackNo'", TextView.class);
        target.txtCarrierCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_carrier_code, "field 'txtCarrierCode'", TextView.class);
        target.linContainerTrack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lin_container_track, "field 'linContainerTrack'", LinearLayout.class);
        // The description names both the field and the method, so a missing id reports both uses.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_up_down, "field 'btnUpDown' and method 'openCloseBtnClick'");
        target.btnUpDown = butterknife.internal.Utils.castView(view, R.id.btn_up_down, "field 'btnUpDown'", TextView.class);
        btnUpDownView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the previous one has
        // been posted. A quick double tap therefore toggles only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openCloseBtnClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderItemTrackGoodsView target = this.target;
        if (target == null) {
            // A second unbind throws, because the first call cleared the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.linContainerGoods = null;
        target.txtTrackNo = null;
        target.txtCarrierCode = null;
        target.linContainerTrack = null;
        target.btnUpDown = null;

        // Removing the listener drops the anonymous class's hold on the target view.
        btnUpDownView.setOnClickListener(null);
        btnUpDownView = null;
    }
}
