package com.hp.chinastoreapp.ui.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import k.i_2;
import k.t0_2;

import u2.d_2;

/**
 * Fills each GoodsOneHolder field from source by the view id of the same name. The quoted string
 * names the field the id belongs to.
 */
public class GoodsSearchAdapter$GoodsOneHolder_ViewBinding implements Unbinder {
    private GoodsSearchAdapter.GoodsOneHolder target;

    @t0_2
    public GoodsSearchAdapter$GoodsOneHolder_ViewBinding(GoodsSearchAdapter.GoodsOneHolder target,
            View source) {
        this.target = target;

        target.imgGoods = d_2.g(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
        target.txtGoodsName = d_2.g(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
        target.txtMsg = d_2.g(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
        target.txtPromotionMsg = d_2.g(source, R.id.txt_promotion_msg, "field 'txtPromotionMsg'", TextView.class);
        target.idFlowlayoutConfig = d_2.g(source, R.id.id_flowlayout_config, "field 'idFlowlayoutConfig'", TagFlowLayout.class);
        target.txtGoodsPrice = d_2.g(source, R.id.txt_goods_price, "field 'txtGoodsPrice'", TextView.class);
        target.txtOldPrice = d_2.g(source, R.id.txt_old_price, "field 'txtOldPrice'", TextView.class);
    }

    @Override
    @i_2
    public void unbind() {
        GoodsSearchAdapter.GoodsOneHolder target = this.target;
        // Unbinding works once: target is cleared first, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.imgGoods = null;
        target.txtGoodsName = null;
        target.txtMsg = null;
        target.txtPromotionMsg = null;
        target.idFlowlayoutConfig = null;
        target.txtGoodsPrice = null;
        target.txtOldPrice = null;
    }
}
