/*
 * Binds each @BindView field of GoodsView2 to its child view through ButterKnife's Utils helpers,
 * and clears those fields again in unbind. findRequiredViewAsType fails if an id is missing from
 * the source or the view has a different type, so the layout must supply all seven ids.
 * Construction binds everything at once, and unbind can run only once.
 */
package com.hp.chinastoreapp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

public class GoodsView2_ViewBinding implements Unbinder {
  private GoodsView2 target;

  @UiThread
  public GoodsView2_ViewBinding(GoodsView2 target) {
    // Uses the target as both the field owner and the view tree to search; this is the path
    // ButterKnife.bind(this) in GoodsView2 takes.
    this(target, target);
  }

  @UiThread
  public GoodsView2_ViewBinding(GoodsView2 target, View source) {
    this.target = target;

    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", SquareImageView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.txtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txtGoodsPrice'", TextView.class);
    target.linMsg = Utils.findRequiredViewAsType(source, R.id.lin_msg, "field 'linMsg'", LinearLayout.class);
    target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'txtOldPrice'", TextView.class);
    target.linGoods = Utils.findRequiredViewAsType(source, R.id.lin_goods, "field 'linGoods'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsView2 target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.txtGoodsName = null;
    target.txtGoodsPrice = null;
    target.linMsg = null;
    target.txtOldPrice = null;
    target.linGoods = null;
    target.lin = null;
  }
}
