/*
 * Finds the coupon product screen's four views in the given root and stores them in the activity's
 * fields; unbind nulls them and throws if run twice. No listeners are set here, since the activity
 * attaches the click on the empty view's button itself.
 */
package com.hp.chinastoreapp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CouponProductActivity_ViewBinding implements Unbinder {
  private CouponProductActivity target;

  @UiThread
  public CouponProductActivity_ViewBinding(CouponProductActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    CouponProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.gotoSwitchPrduct = null;
    target.llEmptyView = null;
  }

  @UiThread
  public CouponProductActivity_ViewBinding(CouponProductActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.gotoSwitchPrduct = Utils.findRequiredViewAsType(source, R.id.gotoChooseProduct, "field 'gotoSwitchPrduct'", TextView.class);
    // The empty view is fetched untyped, so any view class in the layout is accepted; a missing id
    // still throws.
    target.llEmptyView = Utils.findRequiredView(source, R.id.ll_empty_view, "field 'llEmptyView'");
  }
}
