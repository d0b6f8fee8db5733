/*
 * Binds the price text and the product image of a CouponCenterProductAdapter.ViewHolder by id,
 * checking each view's type, and nulls both fields on unbind.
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

public class CouponCenterProductAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CouponCenterProductAdapter.ViewHolder target;

    @UiThread
    public CouponCenterProductAdapter$ViewHolder_ViewBinding(CouponCenterProductAdapter.ViewHolder target, View source) {
        this.target = target;

        // txt_price must be a TextView and img_product an ImageView in the source view, or the
        // lookup throws.
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
        target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponCenterProductAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind() on the same binding throws, since the first call already cleared
        // target.
        this.target = null;

        target.txtPrice = null;
        target.imgProduct = null;
    }
}
