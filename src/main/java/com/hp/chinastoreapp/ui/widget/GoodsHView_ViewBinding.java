/*
 * Fills the ten public view fields of a GoodsHView by looking up each id under a source view and
 * casting it to the declared type, and clears them again in unbind. No listeners are set here,
 * since the card's tap handling lives in GoodsHView itself. An id that is missing, or of the wrong
 * type, makes construction fail with the field name in the message.
 */
package com.hp.chinastoreapp.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.order.NormalTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsHView_ViewBinding implements Unbinder {
  private GoodsHView target;

  @UiThread
  public GoodsHView_ViewBinding(GoodsHView target) {
    // Searches for the child ids within the target view itself.
    this(target, target);
  }

  @UiThread
  public GoodsHView_ViewBinding(GoodsHView target, View source) {
    this.target = target;

    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", SquareImageView.class);
    // txtGoodsName and txtMsg are cast to NormalTextView, matching the setAdaptiveText calls
    // GoodsHView makes on them.
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", NormalTextView.class);
    target.txtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txtGoodsPrice'", TextView.class);
    target.linMsg = Utils.findRequiredViewAsType(source, R.id.lin_msg, "field 'linMsg'", LinearLayout.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", NormalTextView.class);
    target.txtPromotionMsg = Utils.findRequiredViewAsType(source, R.id.txt_promotion_msg, "field 'txtPromotionMsg'", TextView.class);
    target.idFlowlayoutConfig = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_config, "field 'idFlowlayoutConfig'", TagFlowLayout.class);
    target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'txtOldPrice'", TextView.class);
    target.linGoods = Utils.findRequiredViewAsType(source, R.id.lin_goods, "field 'linGoods'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsHView target = this.target;
    // Clearing target first means a second unbind throws here rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any GoodsHView call that touches these views fails, so unbind
    // belongs at the end of the view's use.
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
