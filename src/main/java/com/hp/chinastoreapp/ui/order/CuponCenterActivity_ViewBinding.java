/*
 * Connects CuponCenterActivity's annotated fields to views found under a source view, and routes
 * clicks on the left button to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that source. unbind nulls every bound field and removes the stored click
 * listener. It may be called only once per binding, because the target reference is cleared on the
 * first call.
 */
package com.hp.chinastoreapp.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CuponCenterActivity_ViewBinding implements Unbinder {
  private CuponCenterActivity target;

  /**
   * Holds the left button so unbind can detach the click listener set on it.
   */
  private View view2131296361;

  @UiThread
  public CuponCenterActivity_ViewBinding(CuponCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuponCenterActivity_ViewBinding(final CuponCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the message names both the
    // field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.btn_left_1, "field 'btnLeft1' and method 'onViewClicked'");
    target.btnLeft1 = Utils.castView(view, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    view2131296361 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap closes the page
    // through onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field is looked up and cast to its declared type here, so a missing view or a
    // wrong type fails at bind time rather than on first use.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
    target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.txtUseCoupon = Utils.findRequiredViewAsType(source, R.id.txt_use_coupon, "field 'txtUseCoupon'", TextView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CuponCenterActivity target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft1 = null;
    target.txtTitle = null;
    target.txtRight1 = null;
    target.txtRight2 = null;
    target.btnRight1 = null;
    target.btnRight2 = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.txtUseCoupon = null;
    target.llEmptyView = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
