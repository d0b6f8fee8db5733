/*
 * Connects an OrderCancelReasonActivity to the views of its layout, and later disconnects them,
 * using ButterKnife helpers. The constructor finds each view by resource id under a root view and
 * writes it into a field on the activity. Three of those views get click listeners that call the
 * activity's onCloseClick or onOKClick. unbind may run once after construction: it nulls the
 * activity's view fields, removes the three listeners and drops its own references.
 */
package com.hp.chinastoreapp.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.HintView;

public class OrderCancelReasonActivity_ViewBinding implements Unbinder {
    private OrderCancelReasonActivity target;

    /**
     * The three clickable views are kept here because unbind nulls the activity's fields first and
     * still needs these to detach listeners.
     */
    private View imgBtnView;
    private View btnOkView;
    private View linearlayoutView;

    @UiThread
    public OrderCancelReasonActivity_ViewBinding(OrderCancelReasonActivity target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCancelReasonActivity_ViewBinding(final OrderCancelReasonActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description if the id is
        // absent, which stops the constructor with earlier fields already set.
        view = Utils.findRequiredView(source, R.id.img_btn, "field 'imgBtn' and method 'onCloseClick'");
        target.imgBtn = Utils.castView(view, R.id.img_btn, "field 'imgBtn'", ImageView.class);
        imgBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOKClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOKClick(v);
            }
        });
        // Both the close image and this layout call onCloseClick, so tapping either runs the same
        // handler.
        view = Utils.findRequiredView(source, R.id.linearlayout, "field 'linearlayout' and method 'onCloseClick'");
        target.linearlayout = Utils.castView(view, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
        linearlayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick(v);
            }
        });
        target.hintView = Utils.findRequiredViewAsType(source, R.id.hintView, "field 'hintView'", HintView.class);
        target.txtCancelBankInfo = Utils.findRequiredViewAsType(source, R.id.txt_cancel_bank_info, "field 'txtCancelBankInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCancelReasonActivity target = this.target;
        // A second unbind lands here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBtn = null;
        target.recyclerView = null;
        target.btnOk = null;
        target.linearlayout = null;
        target.hintView = null;
        target.txtCancelBankInfo = null;

        imgBtnView.setOnClickListener(null);
        imgBtnView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        linearlayoutView.setOnClickListener(null);
        linearlayoutView = null;
    }
}
