/*
 * Fills a GoodsTwoHolder's left and right GoodsView fields from the row view that ButterKnife.bind
 * passes in, and clears them in unbind. Together the two fields show up to two products side by
 * side.
 */
package com.hp.chinastoreapp.ui.search.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.GoodsView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class GoodsSearchAdapter$GoodsTwoHolder_ViewBinding implements Unbinder {
    private GoodsSearchAdapter.GoodsTwoHolder target;

    @UiThread
    public GoodsSearchAdapter$GoodsTwoHolder_ViewBinding(GoodsSearchAdapter.GoodsTwoHolder target,
            View source) {
        this.target = target;

        // Both views are required; a layout lacking either id throws during construction.
        target.goodsviewleft = Utils.findRequiredViewAsType(source, R.id.goodsviewleft, "field 'goodsviewleft'", GoodsView.class);
        target.goodsviewright = Utils.findRequiredViewAsType(source, R.id.goodsviewright, "field 'goodsviewright'", GoodsView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsSearchAdapter.GoodsTwoHolder target = this.target;
        // Because target is cleared first, any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsviewleft = null;
        target.goodsviewright = null;
    }
}
