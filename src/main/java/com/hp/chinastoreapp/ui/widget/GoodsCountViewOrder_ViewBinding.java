/*
 * Binds a GoodsCountViewOrder to its minus, count and plus child views. The constructor looks each
 * one up by id under source, casts it, and stores it in the target's fields. It then routes clicks
 * on minus and plus to the target's onBtnClick. Here the count view is bound as an EditText, and
 * unbind can undo all of this only once.
 */
package com.hp.chinastoreapp.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

public class GoodsCountViewOrder_ViewBinding implements Unbinder {
  private GoodsCountViewOrder target;

  /**
   * Kept so unbind can detach the click listener from the minus view after the target's field has
   * been cleared.
   */
  private View txtMinusView;

  private View txtPlusView;

  @UiThread
  public GoodsCountViewOrder_ViewBinding(GoodsCountViewOrder target) {
    // This form searches for the child ids inside the target itself.
    this(target, target);
  }

  @UiThread
  public GoodsCountViewOrder_ViewBinding(final GoodsCountViewOrder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_minus, "field 'txtMinus' and method 'onBtnClick'");
    target.txtMinus = Utils.castView(view, R.id.txt_minus, "field 'txtMinus'", TextView.class);
    txtMinusView = view;
    // The debouncing listener drops a repeat click that lands before the main thread re-enables
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", EditText.class);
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
    GoodsCountViewOrder target = this.target;
    // The first unbind sets target to null, so a second call fails here.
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
