/*
 * Binds GoodsCuponActivity's close icon and coupon list from a source view, and routes close
 * clicks to btnClick with the clicked view. The one-argument constructor uses the window's decor
 * view as that source. unbind clears both fields and the click listener, and throws if it is
 * called a second time.
 */
package com.hp.chinastoreapp.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

public class GoodsCuponActivity_ViewBinding implements Unbinder {
  private GoodsCuponActivity target;

  /**
   * Kept so unbind can detach the close icon's listener.
   */
  private View view2131296526;

  @UiThread
  public GoodsCuponActivity_ViewBinding(GoodsCuponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCuponActivity_ViewBinding(final GoodsCuponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'btnClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131296526 = view;
    // Repeat taps are debounced, and the tapped view is passed on so btnClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.couponList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCuponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.recyclerView = null;

    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
