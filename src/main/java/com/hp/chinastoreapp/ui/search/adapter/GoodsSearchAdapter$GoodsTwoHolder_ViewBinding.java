package com.hp.chinastoreapp.ui.search.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.GoodsView;

import k.i_2;
import k.t0_2;

import u2.d_2;

/**
 * Fills GoodsTwoHolder's left and right product views from source by their ids.
 */
public class GoodsSearchAdapter$GoodsTwoHolder_ViewBinding implements Unbinder {
    private GoodsSearchAdapter.GoodsTwoHolder target;

    @t0_2
    public GoodsSearchAdapter$GoodsTwoHolder_ViewBinding(GoodsSearchAdapter.GoodsTwoHolder target,
            View source) {
        this.target = target;

        target.goodsviewleft = d_2.g(source, R.id.goodsviewleft, "field 'goodsviewleft'", GoodsView.class);
        target.goodsviewright = d_2.g(source, R.id.goodsviewright, "field 'goodsviewright'", GoodsView.class);
    }

    @Override
    @i_2
    public void unbind() {
        GoodsSearchAdapter.GoodsTwoHolder target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsviewleft = null;
        target.goodsviewright = null;
    }
}
