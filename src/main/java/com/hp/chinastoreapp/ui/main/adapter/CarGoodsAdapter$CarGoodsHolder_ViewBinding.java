/*
 * Wires a cart goods row's holder to its views, and later releases them. The constructor looks up
 * the checkbox, image, name, price and count widget in the row view by id and stores each one in
 * the holder's public fields. unbind undoes this.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.GoodsCountViewOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class CarGoodsAdapter$CarGoodsHolder_ViewBinding implements Unbinder {
  private CarGoodsAdapter.CarGoodsHolder target;

  @UiThread
  public CarGoodsAdapter$CarGoodsHolder_ViewBinding(CarGoodsAdapter.CarGoodsHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source or the view has another type. The quoted
    // text names the field in that error.
    target.cbOrderGoods = Utils.findRequiredViewAsType(source, R.id.cb_order_goods, "field 'cbOrderGoods'", CheckBox.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.txtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txtGoodsPrice'", TextView.class);
    target.goodsCountViewOrder = Utils.findRequiredViewAsType(source, R.id.goods_count_view_order, "field 'goodsCountViewOrder'", GoodsCountViewOrder.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarGoodsAdapter.CarGoodsHolder target = this.target;
    // A second unbind call finds target already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbOrderGoods = null;
    target.imgGoods = null;
    target.txtGoodsName = null;
    target.txtGoodsPrice = null;
    target.goodsCountViewOrder = null;
  }
}
