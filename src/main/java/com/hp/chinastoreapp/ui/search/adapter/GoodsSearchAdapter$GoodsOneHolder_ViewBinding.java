/*
 * Connects a GoodsOneHolder to the views of one inflated search-result row. The constructor looks
 * up seven child views by resource id and stores them in the holder's public fields, and unbind
 * later sets those same fields back to null. ButterKnife.bind in the holder's constructor reaches
 * this class, so the fields are filled before any bind call uses them.
 */
package com.hp.chinastoreapp.ui.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class GoodsSearchAdapter$GoodsOneHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private GoodsSearchAdapter.GoodsOneHolder target;

    @UiThread
    public GoodsSearchAdapter$GoodsOneHolder_ViewBinding(GoodsSearchAdapter.GoodsOneHolder target,
            View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from source or the view has
        // another type, so a layout missing any of these ids cannot leave a half-filled holder.
        target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
        target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
        target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
        target.txtPromotionMsg = Utils.findRequiredViewAsType(source, R.id.txt_promotion_msg, "field 'txtPromotionMsg'", TextView.class);
        target.idFlowlayoutConfig = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_config, "field 'idFlowlayoutConfig'", TagFlowLayout.class);
        target.txtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txtGoodsPrice'", TextView.class);
        target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'txtOldPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsSearchAdapter.GoodsOneHolder target = this.target;
        // A second unbind call throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgGoods = null;
        target.txtGoodsName = null;
        target.txtMsg = null;
        target.txtPromotionMsg = null;
        target.idFlowlayoutConfig = null;
        target.txtGoodsPrice = null;
        target.txtOldPrice = null;
    }
}
