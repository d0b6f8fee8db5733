/*
 * Binds the order-list row views onto an OrderListAdapter.ViewHolder and releases them again. The
 * constructor looks up each view in the inflated row by id and writes it into the holder's public
 * fields, and unbind nulls the same fields. Every lookup except txt_yy_ys_timer and layoutTimer is
 * required, so a row layout missing one of those ids fails when the binding is built, while the
 * two optional fields may be left null, which is why the adapter null-checks them before use.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it stays set until unbind, and null afterwards marks the binding as
   * already cleared.
   */
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
    target.txtOrderType = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'txtOrderType'", TextView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
    target.linContainer = Utils.findRequiredViewAsType(source, R.id.lin_container, "field 'linContainer'", LinearLayout.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'btnCancelOrder'", TextView.class);
    target.btnToPay = Utils.findRequiredViewAsType(source, R.id.btn_to_pay, "field 'btnToPay'", TextView.class);
    target.btnReorder = Utils.findRequiredViewAsType(source, R.id.btn_reorder, "field 'btnReorder'", TextView.class);
    target.linOrder = Utils.findRequiredViewAsType(source, R.id.lin_order, "field 'linOrder'", LinearLayout.class);
    target.txt_timeDay = Utils.findRequiredViewAsType(source, R.id.txt_timeDay, "field 'txt_timeDay'", TextView.class);
    target.txt_timeHour = Utils.findRequiredViewAsType(source, R.id.txt_timeHour, "field 'txt_timeHour'", TextView.class);
    target.txt_timeMinute = Utils.findRequiredViewAsType(source, R.id.txt_timeMinute, "field 'txt_timeMinute'", TextView.class);
    target.txt_timeSecond = Utils.findRequiredViewAsType(source, R.id.txt_timeSecond, "field 'txt_timeSecond'", TextView.class);
    // An optional lookup leaves the field null instead of failing when the row layout has no view
    // with this id; the View type accepts any widget kind.
    target.txt_yy_ys_timer = Utils.findOptionalViewAsType(source, R.id.txt_yy_ys_timer, "field 'txt_yy_ys_timer'", View.class);
    target.btnPaydj = Utils.findRequiredViewAsType(source, R.id.btn_to_paydj, "field 'btnPaydj'", TextView.class);
    target.btnPayWk = Utils.findRequiredViewAsType(source, R.id.btn_go_paywk, "field 'btnPayWk'", TextView.class);
    target.layoutTimer = Utils.findOptionalViewAsType(source, R.id.layoutTimer, "field 'layoutTimer'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call nulls the target before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOrderId = null;
    target.txtOrderType = null;
    target.imgDel = null;
    target.linContainer = null;
    target.txtMsg = null;
    target.btnCancelOrder = null;
    target.btnToPay = null;
    target.btnReorder = null;
    target.linOrder = null;
    target.txt_timeDay = null;
    target.txt_timeHour = null;
    target.txt_timeMinute = null;
    target.txt_timeSecond = null;
    target.txt_yy_ys_timer = null;
    target.btnPaydj = null;
    target.btnPayWk = null;
    target.layoutTimer = null;
  }
}
