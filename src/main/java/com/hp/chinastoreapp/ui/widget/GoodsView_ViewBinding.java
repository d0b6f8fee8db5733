/*
 * Binds the ten @BindView fields of GoodsView, including a NormalTextView for the name, two
 * message TextViews, and a TagFlowLayout for configuration tags, from a source view. It follows
 * the same bind-once, unbind-once pattern as the other binding classes. Each lookup is required
 * and type-checked, so the GoodsView layout must contain every id with a matching view type.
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
import com.hp.chinastoreapp.ui.order.NormalTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsView_ViewBinding implements Unbinder {
  private GoodsView target;

  @UiThread
  public GoodsView_ViewBinding(GoodsView target) {
    // With a single argument, the GoodsView itself is searched, which suits a view that inflates
    // its own children.
    this(target, target);
  }

  @UiThread
  public GoodsView_ViewBinding(GoodsView target, View source) {
    this.target = target;

    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", SquareImageView.class);
    // The name view is fetched as NormalTextView, so the view with this id in the layout must be
    // that class or a subclass.
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", NormalTextView.class);
    target.txtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txtGoodsPrice'", TextView.class);
    target.linMsg = Utils.findRequiredViewAsType(source, R.id.lin_msg, "field 'linMsg'", LinearLayout.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    target.txtPromotionMsg = Utils.findRequiredViewAsType(source, R.id.txt_promotion_msg, "field 'txtPromotionMsg'", TextView.class);
    // The configuration tags live in a TagFlowLayout from the com.zhy flowlayout library, and the
    // view with this id must have that type.
    target.idFlowlayoutConfig = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_config, "field 'idFlowlayoutConfig'", TagFlowLayout.class);
    target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'txtOldPrice'", TextView.class);
    target.linGoods = Utils.findRequiredViewAsType(source, R.id.lin_goods, "field 'linGoods'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsView target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every reference the GoodsView holds to its bound views; after this the fields are null
    // until bound again.
    target.imgGoods = null;
    target.txtGoodsName = null;
    target.txtGoodsPrice = null;
    target.linMsg = null;
    target.txtMsg = null;
    target.txtPromotionMsg = null;
    target.idFlowlayoutConfig = null;
    target.txtOldPrice = null;
    target.linGoods = null;
    target.lin = null;
  }
}
