/*
 * Binds a GoodsCountView to its minus, count and plus children by id and casts each one to its
 * declared type. Clicks on minus and plus both go to the target's single onBtnClick, which
 * receives the clicked view. unbind clears the fields and the listeners, and throws if it is
 * called again.
 */
package com.hp.chinastoreapp.ui.widget;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

public class GoodsCountView_ViewBinding implements Unbinder {
  private GoodsCountView target;

  private View txtMinusView;

  /**
   * Holds the plus view so unbind can remove its listener once the target's field is nulled.
   */
  private View txtPlusView;

  @UiThread
  public GoodsCountView_ViewBinding(GoodsCountView target) {
    // The target doubles as the root in which the ids are looked up.
    this(target, target);
  }

  @UiThread
  public GoodsCountView_ViewBinding(final GoodsCountView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_minus, "field 'txtMinus' and method 'onBtnClick'");
    target.txtMinus = Utils.castView(view, R.id.txt_minus, "field 'txtMinus'", TextView.class);
    txtMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Here the count is a plain TextView. A view at txt_count that is not a TextView makes this
    // cast fail.
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_plus, "field 'txtPlus' and method 'onBtnClick'");
    target.txtPlus = Utils.castView(view, R.id.txt_plus, "field 'txtPlus'", TextView.class);
    txtPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCountView target = this.target;
    // Because target is cleared just below, a repeated unbind throws instead of touching the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMinus = null;
    target.txtCount = null;
    target.txtPlus = null;

    txtMinusView.setOnClickListener(null);
    txtMinusView = null;
    txtPlusView.setOnClickListener(null);
    txtPlusView = null;
  }
}
