/*
 * Binds the eleven @BindView fields of OrderCartGoodsView to views found in a source tree, and
 * nulls them again in unbind. Ten are typed lookups that fail if the id is missing or the view has
 * another type. layout_sy is fetched as a plain View, so only its presence is required. Binding
 * happens once in the constructor, and unbind is allowed once.
 */
package com.hp.chinastoreapp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

public class OrderCartGoodsView_ViewBinding implements Unbinder {
  private OrderCartGoodsView target;

  @UiThread
  public OrderCartGoodsView_ViewBinding(OrderCartGoodsView target) {
    // Searches the OrderCartGoodsView itself, which matches ButterKnife.bind(this) after the row
    // layout has been added.
    this(target, target);
  }

  @UiThread
  public OrderCartGoodsView_ViewBinding(OrderCartGoodsView target, View source) {
    this.target = target;

    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.txtGoodsNum = Utils.findRequiredViewAsType(source, R.id.txt_goods_num, "field 'txtGoodsNum'", TextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.txtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txtGoodsPrice'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.linGoods = Utils.findRequiredViewAsType(source, R.id.lin_goods, "field 'linGoods'", LinearLayout.class);
    target.linOutStock = Utils.findRequiredViewAsType(source, R.id.lin_out_stock, "field 'linOutStock'", LinearLayout.class);
    target.txtStoreStatus = Utils.findRequiredViewAsType(source, R.id.txt_store_status, "field 'txtStoreStatus'", TextView.class);
    target.txtSendTime = Utils.findRequiredViewAsType(source, R.id.txt_send_time, "field 'txtSendTime'", TextView.class);
    target.linStock = Utils.findRequiredViewAsType(source, R.id.lin_stock, "field 'linStock'", RelativeLayout.class);
    // findRequiredView does no type cast, which fits the field's plain View type; only a missing
    // id fails.
    target.layout_sy = Utils.findRequiredView(source, R.id.layout_sy, "field 'layout_sy'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCartGoodsView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the row's references to all eleven bound views, leaving the fields null.
    target.imgGoods = null;
    target.txtGoodsNum = null;
    target.txtGoodsName = null;
    target.txtGoodsPrice = null;
    target.txtCount = null;
    target.linGoods = null;
    target.linOutStock = null;
    target.txtStoreStatus = null;
    target.txtSendTime = null;
    target.linStock = null;
    target.layout_sy = null;
  }
}
