/*
 * Connects GoodsOrderActivity to its layout. The constructor resolves each required view under a
 * root view and assigns it to the matching activity field. Seven clickable views get debounced
 * listeners that all forward to the single handler onViewClick. Because that handler is shared, it
 * receives the clicked view and must tell the seven sources apart from it. unbind() nulls every
 * activity field and then detaches the seven listeners through references this binding keeps for
 * itself. It can succeed only once.
 */
package com.hp.chinastoreapp.ui.order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoodsOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind(). A null value marks a binding that was already
   * released.
   */
  private GoodsOrderActivity target;

  /**
   * The seven ...ClickView fields hold the views given listeners. unbind() nulls the activity's
   * fields first and then uses these references to detach each listener.
   */
  private View linAddAddressClickView;

  private View linAddressClickView;

  private View linPayWayClickView;

  private View linCouponClickView;

  private View txtSubmitOrderClickView;

  private View linInvoiceClickView;

  private View linInvoiceAddressClickView;

  /**
   * Searches the window's decor view, so the content view must be set before this runs. Otherwise
   * the first required lookup throws.
   */
  @UiThread
  public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id, or a view of the wrong class, throws IllegalStateException from the Utils
   * lookup. Fields bound before that point remain set on the activity.
   */
  @UiThread
  public GoodsOrderActivity_ViewBinding(final GoodsOrderActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view before it is cast into a field and given a
    // listener.
    View view;
    target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
    target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    // The description names both the field and onViewClick, so a missing view produces a message
    // that mentions the handler too.
    view = Utils.findRequiredView(source, R.id.lin_add_address, "field 'linAddAddress' and method 'onViewClick'");
    target.linAddAddress = Utils.castView(view, R.id.lin_add_address, "field 'linAddAddress'", LinearLayout.class);
    linAddAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this class calls the same method, and only the clicked argument
        // differs between calls. Changing a view's id therefore changes how onViewClick can
        // recognise it.
        target.onViewClick(clicked);
      }
    });

    // A plain required lookup. This view gets no listener, so nothing for it appears in the
    // listener-removal part of unbind().
    target.txtCusName = Utils.findRequiredViewAsType(source, R.id.txt_cus_name, "field 'txtCusName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_address, "field 'linAddress' and method 'onViewClick'");
    target.linAddress = Utils.castView(view, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    linAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.lin_pay_way, "field 'linPayWay' and method 'onViewClick'");
    target.linPayWay = Utils.castView(view, R.id.lin_pay_way, "field 'linPayWay'", LinearLayout.class);
    linPayWayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });

    target.linContainer = Utils.findRequiredViewAsType(source, R.id.lin_container, "field 'linContainer'", LinearLayout.class);
    // Same pattern as above. castView checks the type for the field, while the uncast view is kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.lin_coupon, "field 'linCoupon' and method 'onViewClick'");
    target.linCoupon = Utils.castView(view, R.id.lin_coupon, "field 'linCoupon'", LinearLayout.class);
    linCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });

    target.edtSaleManId = Utils.findRequiredViewAsType(source, R.id.edt_sale_man_id, "field 'edtSaleManId'", EditText.class);
    target.txtGoodsTotal = Utils.findRequiredViewAsType(source, R.id.txt_goods_total, "field 'txtGoodsTotal'", TextView.class);
    target.txtFare = Utils.findRequiredViewAsType(source, R.id.txt_fare, "field 'txtFare'", TextView.class);
    target.txtSumTotal = Utils.findRequiredViewAsType(source, R.id.txt_sum_total, "field 'txtSumTotal'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txt_submit_order, "field 'txtSubmitOrder' and method 'onViewClick'");
    target.txtSubmitOrder = Utils.castView(view, R.id.txt_submit_order, "field 'txtSubmitOrder'", TextView.class);
    txtSubmitOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });

    target.txtPayWay = Utils.findRequiredViewAsType(source, R.id.txt_pay_way, "field 'txtPayWay'", TextView.class);
    target.recyclerInstructions = Utils.findRequiredViewAsType(source, R.id.recycler_view_instructions, "field 'recyclerInstructions'", RecyclerView.class);
    target.txtBankNotice = Utils.findRequiredViewAsType(source, R.id.txt_bank_notice, "field 'txtBankNotice'", TextView.class);
    target.txtCusPhone = Utils.findRequiredViewAsType(source, R.id.txt_cus_phone, "field 'txtCusPhone'", TextView.class);
    target.txtCusAddress = Utils.findRequiredViewAsType(source, R.id.txt_cus_address, "field 'txtCusAddress'", TextView.class);
    target.txtGoodsCoupon = Utils.findRequiredViewAsType(source, R.id.txt_goods_coupon, "field 'txtGoodsCoupon'", TextView.class);
    target.txtCouponMsg = Utils.findRequiredViewAsType(source, R.id.txt_coupon_msg, "field 'txtCouponMsg'", TextView.class);
    target.txtSumTotal1 = Utils.findRequiredViewAsType(source, R.id.txt_sum_total1, "field 'txtSumTotal1'", TextView.class);
    target.imgServicePhone = Utils.findRequiredViewAsType(source, R.id.img_service_phone, "field 'imgServicePhone'", ImageView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right_2, "field 'imgRight2'", BGABadgeImageView.class);
    // The invoice row is stored as a plain View without castView, so any view type under
    // ll_invoice is accepted. The field and its description use the name lin_invoice.
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'lin_invoice' and method 'onViewClick'");
    target.lin_invoice = view;
    linInvoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.txt_invoice_msg = Utils.findRequiredViewAsType(source, R.id.txt_invoice_msg, "field 'txt_invoice_msg'", TextView.class);
    // Bound the same untyped way as the invoice row. It also forwards to onViewClick, which makes
    // it the seventh source that handler must distinguish.
    view = Utils.findRequiredView(source, R.id.ll_invoice_address, "field 'lin_invoice_address' and method 'onViewClick'");
    target.lin_invoice_address = view;
    linInvoiceAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.txt_invoice_address_msg = Utils.findRequiredViewAsType(source, R.id.txt_invoice_address_msg, "field 'txt_invoice_address_msg'", TextView.class);
    // Looked up with no type check and no listener. The activity receives it only as a View.
    target.rl_invoice_address = Utils.findRequiredView(source, R.id.rl_invoice_address, "field 'rl_invoice_address'");
    target.txt_bill_cus_name = Utils.findRequiredViewAsType(source, R.id.txt_bill_cus_name, "field 'txt_bill_cus_name'", TextView.class);
    target.txt_bill_cus_phone = Utils.findRequiredViewAsType(source, R.id.txt_bill_cus_phone, "field 'txt_bill_cus_phone'", TextView.class);
    target.txt_bill_cus_address = Utils.findRequiredViewAsType(source, R.id.txt_bill_cus_address, "field 'txt_bill_cus_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderActivity target = this.target;
    // Calling unbind() twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field assigned in the constructor, so the activity no longer references the views
    // once unbinding is done.
    target.btnLeft1 = null;
    target.txtTitle = null;
    target.txtRight1 = null;
    target.txtRight2 = null;
    target.btnRight1 = null;
    target.btnRight2 = null;
    target.toolbar = null;
    target.linAddAddress = null;
    target.txtCusName = null;
    target.linAddress = null;
    target.linPayWay = null;
    target.linContainer = null;
    target.linCoupon = null;
    target.edtSaleManId = null;
    target.txtGoodsTotal = null;
    target.txtFare = null;
    target.txtSumTotal = null;
    target.cbAgreement = null;
    target.txtSubmitOrder = null;
    target.txtPayWay = null;
    target.recyclerInstructions = null;
    target.txtBankNotice = null;
    target.txtCusPhone = null;
    target.txtCusAddress = null;
    target.txtGoodsCoupon = null;
    target.txtCouponMsg = null;
    target.txtSumTotal1 = null;
    target.imgServicePhone = null;
    target.imgRight2 = null;
    target.lin_invoice = null;
    target.txt_invoice_msg = null;
    target.lin_invoice_address = null;
    target.txt_invoice_address_msg = null;
    target.rl_invoice_address = null;
    target.txt_bill_cus_name = null;
    target.txt_bill_cus_phone = null;
    target.txt_bill_cus_address = null;

    // Detaches each of the seven listeners and then drops the saved view. The listeners capture
    // the activity, so leaving them attached would keep it reachable from the views.
    linAddAddressClickView.setOnClickListener(null);
    linAddAddressClickView = null;
    linAddressClickView.setOnClickListener(null);
    linAddressClickView = null;
    linPayWayClickView.setOnClickListener(null);
    linPayWayClickView = null;
    linCouponClickView.setOnClickListener(null);
    linCouponClickView = null;
    txtSubmitOrderClickView.setOnClickListener(null);
    txtSubmitOrderClickView = null;
    linInvoiceClickView.setOnClickListener(null);
    linInvoiceClickView = null;
    linInvoiceAddressClickView.setOnClickListener(null);
    linInvoiceAddressClickView = null;
  }
}
