/*
 * Binds a shopping-cart fragment's views and click handlers through ButterKnife. The constructor
 * looks up each required view under the given root and assigns it to the fragment's fields. It
 * also wires three debounced click listeners that forward to the fragment's helpClick,
 * txtSettleClick and toSeeClick. unbind later clears every field and listener so the fragment no
 * longer holds the view tree. The constructor must run after the layout is inflated, and unbind
 * may run only once per binding.
 */
package com.hp.chinastoreapp.ui.main.fragment;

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

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ShopCartFragment target;

  /**
   * Keeps the btn_right_2 view so unbind can detach its click listener; the next two View fields
   * do the same for txt_settle and txt_to_see.
   */
  private View view2131296372;

  private View view2131296948;

  private View view2131296966;

  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
    target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
    // This view backs both a field and a click method, so it is found untyped first, then cast,
    // then kept for later listener removal. The debounced listener ignores a second click that
    // arrives before the main thread has finished with the first.
    view = Utils.findRequiredView(source, R.id.btn_right_2, "field 'btnRight2' and method 'helpClick'");
    target.btnRight2 = Utils.castView(view, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_settle, "field 'txtSettle' and method 'txtSettleClick'");
    target.txtSettle = Utils.castView(view, R.id.txt_settle, "field 'txtSettle'", TextView.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txtSettleClick(v);
      }
    });
    target.linSettle = Utils.findRequiredViewAsType(source, R.id.lin_settle, "field 'linSettle'", LinearLayout.class);
    // No type is requested here, so viewLine receives the view as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_to_see, "field 'txtToSee' and method 'toSeeClick'");
    target.txtToSee = Utils.castView(view, R.id.txt_to_see, "field 'txtToSee'", TextView.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSeeClick(v);
      }
    });
    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
    target.txtSubPrice = Utils.findRequiredViewAsType(source, R.id.txt_sub_price, "field 'txtSubPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated call hits this check and
    // throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.btnLeft1 = null;
    target.txtTitle = null;
    target.txtRight1 = null;
    target.txtRight2 = null;
    target.btnRight1 = null;
    target.btnRight2 = null;
    target.toolbar = null;
    target.txtTotalPrice = null;
    target.txtSettle = null;
    target.linSettle = null;
    target.viewLine = null;
    target.recyclerView = null;
    target.txtToSee = null;
    target.linEmpty = null;
    target.txtSubPrice = null;

    // Listeners are removed from the kept views because the anonymous listeners hold the fragment,
    // and the views may outlive this binding.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
  }
}
