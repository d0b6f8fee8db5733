/*
 * Wires a CouponCenterAdapter.ShopCartSuggestHolder to the views of its inflated layout and later
 * clears those references. The constructor looks up each view by id in the source view and stores
 * it in the holder's public fields, and unbind() nulls the same fields and may run only once.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;

public class CouponCenterAdapter$ShopCartSuggestHolder_ViewBinding implements Unbinder {
    private CouponCenterAdapter.ShopCartSuggestHolder target;

    @UiThread
    public CouponCenterAdapter$ShopCartSuggestHolder_ViewBinding(CouponCenterAdapter.ShopCartSuggestHolder target, View source) {
        this.target = target;

        // Utils.findRequiredView throws if an id is absent, naming the field in the message, so
        // the source view must contain all four ids.
        target.suggest = Utils.findRequiredView(source, R.id.suggest, "field 'suggest'");
        target.suggestText = Utils.findRequiredView(source, R.id.suggestText, "field 'suggestText'");
        target.lin_suggest = Utils.findRequiredView(source, R.id.lin_suggest, "field 'lin_suggest'");
        // Only the grid is cast to its concrete type; the other three fields stay plain Views.
        target.suggestGridView = Utils.findRequiredViewAsType(source, R.id.suggest_grid_view, "field 'suggestGridView'", SuggestGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponCenterAdapter.ShopCartSuggestHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind() fails the null check above.
        this.target = null;

        target.suggest = null;
        target.suggestText = null;
        target.lin_suggest = null;
        target.suggestGridView = null;
    }
}
