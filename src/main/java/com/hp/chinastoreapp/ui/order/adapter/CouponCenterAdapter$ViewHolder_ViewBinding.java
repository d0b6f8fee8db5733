/*
 * Fills the seven view fields of a CouponCenterAdapter.ViewHolder from its row layout and clears
 * them again on unbind. Each lookup checks that the id exists and casts to the given widget type,
 * so a missing id or a widget of another type fails while the holder is being built.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

public class CouponCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CouponCenterAdapter.ViewHolder target;

    @UiThread
    public CouponCenterAdapter$ViewHolder_ViewBinding(CouponCenterAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtLeft1 = Utils.findRequiredViewAsType(source, R.id.txtLeft1, "field 'txtLeft1'", TextView.class);
        target.txtLeft2 = Utils.findRequiredViewAsType(source, R.id.txtLeft2, "field 'txtLeft2'", TextView.class);
        // The field txtTitle is bound to the couponName id, so the field name and the layout id
        // differ here.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.couponName, "field 'txtTitle'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        // The nested RecyclerView is handed to the holder here; CouponCenterAdapter sets its
        // layout manager and adapter on every bind.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.btnToUse = Utils.findRequiredViewAsType(source, R.id.btn_to_use, "field 'btnToUse'", TextView.class);
        target.btnToCd = Utils.findRequiredViewAsType(source, R.id.btn_to_cd, "field 'btnToCd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponCenterAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a second unbind() hit the check above and throw
        // instead of running twice.
        this.target = null;

        target.txtLeft1 = null;
        target.txtLeft2 = null;
        target.txtTitle = null;
        target.txtTime = null;
        target.recyclerView = null;
        target.btnToUse = null;
        target.btnToCd = null;
    }
}
