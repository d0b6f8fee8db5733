/*
 * Wires MineFragment to its inflated layout: the constructor finds each view by resource id under
 * source, stores typed references in the fragment's fields, and attaches debounced click listeners
 * that forward to the fragment's handlers. Most clickable views funnel into a single
 * orderStatusClick(View), which receives the tapped view, while btnRegLogin, linBrowse,
 * btnAddressCheckall, imgServicePhone and imgMessage each reach their own handler. Every view that
 * gets a listener is also kept in a private field here, because unbind() needs it later to detach
 * that listener. The constructor runs first, on the UI thread; unbind() may then run once, and a
 * second call throws.
 */
package com.hp.chinastoreapp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;

/**
 * Holds the bound fragment plus one reference per clickable view; unbind() nulls all of them.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats null here as the sign that bindings
   * were already cleared.
   */
  private MineFragment target;

  /**
   * Each view* field keeps a view that received a listener and is read only by unbind(), to call
   * setOnClickListener(null) on it. Several of these views get no fragment field, so these fields
   * are the only references to them.
   */
  private View viewBtnRegLogin;

  private View viewLinAllOrders;

  private View viewRelOrderPay;

  private View viewRelOrderWaitSend;

  private View viewRelOrderWaitTake;

  private View viewRelOrderDone;

  private View viewRelOrderCancel;

  private View viewLinAddress;

  private View viewLinBrowse;

  private View viewBtnAddressCheckall;

  private View viewLinCoupon;

  private View viewImgSetting;

  private View viewLinInvoice;

  private View viewLinInvoiceAddress;

  private View viewLayoutYuyue;

  private View viewLayoutYushou;

  private View viewLinWeibo;

  private View viewRelSphao;

  private View viewRelQywx;

  private View viewRelGzh;

  private View viewRelHpXcxsc;

  private View viewRelHugw;

  private View viewImgServicePhone;

  private View viewImgMessage;

  /**
   * Expects source to be the root of the fragment's inflated layout, and every lookup searches
   * beneath it. A missing id or an incompatible widget type throws at once, so the layout and the
   * fragment's field types must agree.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when
    // R.id.btn_reg_login is absent; the string is used only for that message.
    view = Utils.findRequiredView(source, R.id.btn_reg_login, "field 'btnRegLogin' and method 'regLogin'");
    // castView checks the found view against TextView and reports a mismatch as an
    // IllegalStateException naming the field, instead of a bare ClassCastException.
    target.btnRegLogin = Utils.castView(view, R.id.btn_reg_login, "field 'btnRegLogin'", TextView.class);
    viewBtnRegLogin = view;
    // The debouncing listener ignores a second click that arrives before clicks are re-enabled on
    // the main thread after the first, so a quick double tap calls regLogin once. It captures the
    // constructor's target parameter, not this.target, so it keeps the fragment reachable until
    // the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.regLogin(v);
      }
    });
    // From here on, many views share orderStatusClick(View); the tapped view passed as v is the
    // only thing that distinguishes them when they reach that handler.
    view = Utils.findRequiredView(source, R.id.lin_all_orders, "field 'linAllOrders' and method 'orderStatusClick'");
    target.linAllOrders = Utils.castView(view, R.id.lin_all_orders, "field 'linAllOrders'", LinearLayout.class);
    viewLinAllOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_order_pay, "field 'relOrderPay' and method 'orderStatusClick'");
    // relOrderPay and the other rel_order_* views are cast to LinearLayout, so the layout must
    // declare each as LinearLayout or a subclass.
    target.relOrderPay = Utils.castView(view, R.id.rel_order_pay, "field 'relOrderPay'", LinearLayout.class);
    viewRelOrderPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_order_wait_send, "field 'relOrderWaitSend' and method 'orderStatusClick'");
    target.relOrderWaitSend = Utils.castView(view, R.id.rel_order_wait_send, "field 'relOrderWaitSend'", LinearLayout.class);
    viewRelOrderWaitSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_order_wait_take, "field 'relOrderWaitTake' and method 'orderStatusClick'");
    target.relOrderWaitTake = Utils.castView(view, R.id.rel_order_wait_take, "field 'relOrderWaitTake'", LinearLayout.class);
    viewRelOrderWaitTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_order_done, "field 'relOrderDone' and method 'orderStatusClick'");
    target.relOrderDone = Utils.castView(view, R.id.rel_order_done, "field 'relOrderDone'", LinearLayout.class);
    viewRelOrderDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_order_cancel, "field 'relOrderCancel' and method 'orderStatusClick'");
    target.relOrderCancel = Utils.castView(view, R.id.rel_order_cancel, "field 'relOrderCancel'", LinearLayout.class);
    viewRelOrderCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    // linAddress also goes to orderStatusClick, not AddressCheckAllClick, which is wired only to
    // btn_address_checkall below.
    view = Utils.findRequiredView(source, R.id.lin_address, "field 'linAddress' and method 'orderStatusClick'");
    target.linAddress = Utils.castView(view, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    viewLinAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_browse, "field 'linBrowse' and method 'browseClick'");
    target.linBrowse = Utils.castView(view, R.id.lin_browse, "field 'linBrowse'", LinearLayout.class);
    viewLinBrowse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.browseClick(v);
      }
    });
    // Views that need only a typed field use findRequiredViewAsType, which looks up and casts in
    // one call. No extra reference is kept here because no listener has to be removed later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtCusName = Utils.findRequiredViewAsType(source, R.id.txt_cus_name, "field 'txtCusName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_address_checkall, "field 'btnAddressCheckall' and method 'AddressCheckAllClick'");
    target.btnAddressCheckall = Utils.castView(view, R.id.btn_address_checkall, "field 'btnAddressCheckall'", TextView.class);
    viewBtnAddressCheckall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.AddressCheckAllClick(v);
      }
    });
    // NestedScrollView is not a ScrollView subclass, so a plain ScrollView under this id would
    // fail the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.lin_coupon, "field 'linCoupon' and method 'orderStatusClick'");
    target.linCoupon = Utils.castView(view, R.id.lin_coupon, "field 'linCoupon'", LinearLayout.class);
    viewLinCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    target.txtToSee = Utils.findRequiredViewAsType(source, R.id.txt_to_see, "field 'txtToSee'", TextView.class);
    // These five image views must be BGABadgeImageView instances in the layout; they are bound
    // without listeners.
    target.imgPending = Utils.findRequiredViewAsType(source, R.id.img_pending, "field 'imgPending'", BGABadgeImageView.class);
    target.imgWaitSending = Utils.findRequiredViewAsType(source, R.id.img_wait_sending, "field 'imgWaitSending'", BGABadgeImageView.class);
    target.imgGetGoods = Utils.findRequiredViewAsType(source, R.id.img_get_goods, "field 'imgGetGoods'", BGABadgeImageView.class);
    target.imgSign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'imgSign'", BGABadgeImageView.class);
    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", BGABadgeImageView.class);
    // imgSetting is an ImageView yet shares orderStatusClick with the layout rows above.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'orderStatusClick'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    viewImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    target.suggestGridView = Utils.findRequiredViewAsType(source, R.id.suggest_grid_view, "field 'suggestGridView'", SuggestGridView.class);
    target.imgToSee = Utils.findRequiredViewAsType(source, R.id.img_to_see, "field 'imgToSee'", ImageView.class);
    target.linSuggest = Utils.findRequiredViewAsType(source, R.id.lin_suggest, "field 'linSuggest'", LinearLayout.class);
    // line is stored as a plain View, so no cast happens and any widget type under R.id.line is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    // From lin_invoice onward, views are bound only for their clicks: the description names just
    // the method, and the fragment gets no field, leaving viewLinInvoice and the fields after it
    // as the sole references.
    view = Utils.findRequiredView(source, R.id.lin_invoice, "method 'orderStatusClick'");
    viewLinInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_invoice_address, "method 'orderStatusClick'");
    viewLinInvoiceAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yuyue, "method 'orderStatusClick'");
    viewLayoutYuyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yushou, "method 'orderStatusClick'");
    viewLayoutYushou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_weibo, "method 'orderStatusClick'");
    viewLinWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_sphao, "method 'orderStatusClick'");
    viewRelSphao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_qywx, "method 'orderStatusClick'");
    viewRelQywx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_gzh, "method 'orderStatusClick'");
    viewRelGzh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_hp_xcxsc, "method 'orderStatusClick'");
    viewRelHpXcxsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_hugw, "method 'orderStatusClick'");
    viewRelHugw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatusClick(v);
      }
    });
    // img_service_phone and img_message call no-argument handlers, so those methods cannot see
    // which view fired; in this binding each has only this one source.
    view = Utils.findRequiredView(source, R.id.img_service_phone, "method 'onViewClicked'");
    viewImgServicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "method 'onMessageClicked'");
    viewImgMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessageClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a repeated unbind()
    // finds null and throws instead of touching views that were already released.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, the binding already counts as cleared even if a later step
    // throws.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a discarded layout; fragment
    // code that reads these fields after unbind() gets null.
    target.btnRegLogin = null;
    target.linAllOrders = null;
    target.relOrderPay = null;
    target.relOrderWaitSend = null;
    target.relOrderWaitTake = null;
    target.relOrderDone = null;
    target.relOrderCancel = null;
    target.linAddress = null;
    target.linBrowse = null;
    target.recyclerView = null;
    target.txtCusName = null;
    target.btnAddressCheckall = null;
    target.scrollView = null;
    target.linCoupon = null;
    target.txtToSee = null;
    target.imgPending = null;
    target.imgWaitSending = null;
    target.imgGetGoods = null;
    target.imgSign = null;
    target.imgCancel = null;
    target.imgSetting = null;
    target.suggestGridView = null;
    target.imgToSee = null;
    target.linSuggest = null;
    target.line = null;
    target.header = null;

    // Removing each listener breaks the view-to-fragment link held by the anonymous listeners
    // through the captured target; nulling the field afterwards means this binding retains no
    // views either.
    viewBtnRegLogin.setOnClickListener(null);
    viewBtnRegLogin = null;
    viewLinAllOrders.setOnClickListener(null);
    viewLinAllOrders = null;
    viewRelOrderPay.setOnClickListener(null);
    viewRelOrderPay = null;
    viewRelOrderWaitSend.setOnClickListener(null);
    viewRelOrderWaitSend = null;
    viewRelOrderWaitTake.setOnClickListener(null);
    viewRelOrderWaitTake = null;
    viewRelOrderDone.setOnClickListener(null);
    viewRelOrderDone = null;
    viewRelOrderCancel.setOnClickListener(null);
    viewRelOrderCancel = null;
    viewLinAddress.setOnClickListener(null);
    viewLinAddress = null;
    viewLinBrowse.setOnClickListener(null);
    viewLinBrowse = null;
    viewBtnAddressCheckall.setOnClickListener(null);
    viewBtnAddressCheckall = null;
    viewLinCoupon.setOnClickListener(null);
    viewLinCoupon = null;
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewLinInvoice.setOnClickListener(null);
    viewLinInvoice = null;
    viewLinInvoiceAddress.setOnClickListener(null);
    viewLinInvoiceAddress = null;
    viewLayoutYuyue.setOnClickListener(null);
    viewLayoutYuyue = null;
    viewLayoutYushou.setOnClickListener(null);
    viewLayoutYushou = null;
    viewLinWeibo.setOnClickListener(null);
    viewLinWeibo = null;
    viewRelSphao.setOnClickListener(null);
    viewRelSphao = null;
    viewRelQywx.setOnClickListener(null);
    viewRelQywx = null;
    viewRelGzh.setOnClickListener(null);
    viewRelGzh = null;
    viewRelHpXcxsc.setOnClickListener(null);
    viewRelHpXcxsc = null;
    viewRelHugw.setOnClickListener(null);
    viewRelHugw = null;
    viewImgServicePhone.setOnClickListener(null);
    viewImgServicePhone = null;
    // Every view field set in the constructor is cleared here, so a new click binding needs a
    // matching field, listener removal and null assignment in this method as well.
    viewImgMessage.setOnClickListener(null);
    viewImgMessage = null;
  }
}
