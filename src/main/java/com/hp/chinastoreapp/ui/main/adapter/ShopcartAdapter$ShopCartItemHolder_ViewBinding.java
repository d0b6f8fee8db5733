/*
 * Wires the cart goods row holder to the thirteen views of its item layout and releases them on
 * unbind. Each lookup finds the view by id under the source view and checks it against the field's
 * declared type. It throws with the quoted field name when the id is absent or the type differs.
 * The holder's constructor triggers this through ButterKnife.bind, so every field is set before
 * onBindViewHolder touches it.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.GoodsCountViewOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class ShopcartAdapter$ShopCartItemHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private ShopcartAdapter.ShopCartItemHolder target;

  @UiThread
  public ShopcartAdapter$ShopCartItemHolder_ViewBinding(ShopcartAdapter.ShopCartItemHolder target,
      View source) {
    this.target = target;

    target.cbOrderGoods = Utils.findRequiredViewAsType(source, R.id.cb_order_goods, "field 'cbOrderGoods'", CheckBox.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.txtGoodsNum = Utils.findRequiredViewAsType(source, R.id.txt_goods_num, "field 'txtGoodsNum'", TextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.txtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txtGoodsPrice'", TextView.class);
    target.goodsCountViewOrder = Utils.findRequiredViewAsType(source, R.id.goods_count_view_order, "field 'goodsCountViewOrder'", GoodsCountViewOrder.class);
    target.txtStoreStatus = Utils.findRequiredViewAsType(source, R.id.txt_store_status, "field 'txtStoreStatus'", TextView.class);
    target.txtSendTime = Utils.findRequiredViewAsType(source, R.id.txt_send_time, "field 'txtSendTime'", TextView.class);
    // Checked as a RelativeLayout to match the holder field; the adapter toggles this group's
    // visibility for each stock state.
    target.linStock = Utils.findRequiredViewAsType(source, R.id.lin_stock, "field 'linStock'", RelativeLayout.class);
    target.linGoods = Utils.findRequiredViewAsType(source, R.id.lin_goods, "field 'linGoods'", LinearLayout.class);
    // The field is a plain View, so any view class with this id is accepted and only its presence
    // is checked.
    target.linOutStock = Utils.findRequiredView(source, R.id.lin_out_stock, "field 'linOutStock'");
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", ImageView.class);
    target.imgSoldout = Utils.findRequiredViewAsType(source, R.id.img_soldout, "field 'imgSoldout'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopcartAdapter.ShopCartItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws instead of touching an
    // already released holder.
    this.target = null;

    // Drops every view reference the constructor set, leaving all thirteen holder fields null.
    target.cbOrderGoods = null;
    target.imgGoods = null;
    target.txtGoodsNum = null;
    target.txtGoodsName = null;
    target.txtGoodsPrice = null;
    target.goodsCountViewOrder = null;
    target.txtStoreStatus = null;
    target.txtSendTime = null;
    target.linStock = null;
    target.linGoods = null;
    target.linOutStock = null;
    target.btnDelete = null;
    target.imgSoldout = null;
  }
}
