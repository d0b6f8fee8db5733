/*
 * Connects SaleServiceActivity to its layout. The constructor looks up each annotated view under
 * the decor view or a given root, stores it in the activity's fields and attaches click listeners
 * for the phone text and the back button. unbind reverses this.
 */
package com.hp.chinastoreapp.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaleServiceActivity_ViewBinding implements Unbinder {
  private SaleServiceActivity target;

  /**
   * Kept so unbind can detach the listener from the phone text view.
   */
  private View view2131296947;

  private View view2131296361;

  @UiThread
  public SaleServiceActivity_ViewBinding(SaleServiceActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleServiceActivity_ViewBinding(final SaleServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.imgSaleService = Utils.findRequiredViewAsType(source, R.id.img_sale_service, "field 'imgSaleService'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_service_phone, "field 'txtServicePhone' and method 'onSaleServiceClicked'");
    target.txtServicePhone = Utils.castView(view, R.id.txt_service_phone, "field 'txtServicePhone'", TextView.class);
    view2131296947 = view;
    // DebouncingOnClickListener drops taps that arrive before an earlier click has been handled,
    // so a quick double tap opens the dialer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaleServiceClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_left_1, "method 'onViewClicked'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleServiceActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSaleService = null;
    target.txtServicePhone = null;
    target.toolbar = null;

    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
