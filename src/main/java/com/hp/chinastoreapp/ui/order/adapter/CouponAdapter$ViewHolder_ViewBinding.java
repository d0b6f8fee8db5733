/*
 * Connects the seven view fields of CouponAdapter.ViewHolder to the views in one coupon row, and
 * clears them again. The constructor assigns each looked-up view into the holder's public fields,
 * and unbind forgets the holder and nulls every field. ButterKnife.bind in the holder finds this
 * class by name, so the name must match.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

/**
 * @Abstract CouponAdapter$ViewHolder 的butterKnife适配类
 */
public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CouponAdapter.ViewHolder target;

    @UiThread
    public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another type, fails the lookup with an error naming the
        // field. btnToUse is bound as a TextView and cbSelect as an ImageView, so the layout views
        // must be compatible with those types.
        target.txtLeft1 = Utils.findRequiredViewAsType(source, R.id.txtLeft1, "field 'txtLeft1'", TextView.class);
        target.txtLeft2 = Utils.findRequiredViewAsType(source, R.id.txtLeft2, "field 'txtLeft2'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtLimit = Utils.findRequiredViewAsType(source, R.id.txt_limit, "field 'txtLimit'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.btnToUse = Utils.findRequiredViewAsType(source, R.id.btn_to_use, "field 'btnToUse'", TextView.class);
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponAdapter.ViewHolder target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtLeft1 = null;
        target.txtLeft2 = null;
        target.txtTitle = null;
        target.txtLimit = null;
        target.txtTime = null;
        target.btnToUse = null;
        target.cbSelect = null;
    }
}
