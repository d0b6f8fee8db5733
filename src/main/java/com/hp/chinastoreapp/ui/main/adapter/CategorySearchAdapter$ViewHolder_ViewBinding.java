/*
 * Binds and releases the seven views of a CategorySearchAdapter.ViewHolder, the card for one
 * search result. The constructor resolves each required child of the inflated item view by id and
 * casts it to the field's type, mixing plain ImageView and TextView with NormalTextView and
 * TagFlowLayout. unbind drops the holder and nulls every field in the same order.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.order.NormalTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class CategorySearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategorySearchAdapter.ViewHolder target;

  @UiThread
  public CategorySearchAdapter$ViewHolder_ViewBinding(CategorySearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another class, so the layout and these field types must stay in step.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", NormalTextView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", NormalTextView.class);
    target.idFlowlayoutConfig = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_config, "field 'idFlowlayoutConfig'", TagFlowLayout.class);
    target.txtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txtGoodsPrice'", TextView.class);
    target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'txtOldPrice'", TextView.class);
    target.txtPromotionMsg = Utils.findRequiredViewAsType(source, R.id.txt_promotion_msg, "field 'txtPromotionMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw rather than clear the fields twice.
    this.target = null;

    target.imgGoods = null;
    target.txtGoodsName = null;
    target.txtMsg = null;
    target.idFlowlayoutConfig = null;
    target.txtGoodsPrice = null;
    target.txtOldPrice = null;
    target.txtPromotionMsg = null;
  }
}
