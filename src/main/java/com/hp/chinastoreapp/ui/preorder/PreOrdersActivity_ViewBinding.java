/*
 * Connects a PreOrdersActivity's fields and click handlers to views found in its window, then
 * releases them on unbind. The constructor looks up each view by resource id, casts it to its
 * field's type and stores it on the activity. It also attaches debounced click listeners to the
 * left-1 button and the choose-product entry, which forward to the activity's handlers. unbind
 * reverses this by nulling the fields and detaching both listeners, and it may run only once per
 * binding.
 */
package com.hp.chinastoreapp.ui.preorder;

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

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Keeps the activity plus the two views that carry listeners, so unbind can detach the listeners
 * without searching the tree again.
 */
public class PreOrdersActivity_ViewBinding implements Unbinder {
  private PreOrdersActivity target;

  private View viewBtnLeft1;

  private View viewGotoChooseProduct;

  @UiThread
  public PreOrdersActivity_ViewBinding(PreOrdersActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    // The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreOrdersActivity_ViewBinding(final PreOrdersActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is missing or the
    // view has the wrong class. It names the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.btn_left_1, "field 'btnLeft1' and method 'onViewClicked'");
    target.btnLeft1 = Utils.castView(view, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    viewBtnLeft1 = view;
    // A debouncing listener ignores clicks that arrive before its posted re-enable runs, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
    target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right_2, "field 'imgRight2'", BGABadgeImageView.class);
    // Only the click handler needs this view and the activity has no field for it, so it is looked
    // up without a cast.
    view = Utils.findRequiredView(source, R.id.gotoChooseProduct, "method 'onViewGotoChooseProductClicked'");
    viewGotoChooseProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewGotoChooseProductClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreOrdersActivity target = this.target;
    // Reading target into a local and nulling the field makes a second unbind throw instead of
    // silently succeeding.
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
    target.llEmptyView = null;
    target.imgRight2 = null;

    // The anonymous listeners capture the final target, so they are removed to stop the view tree
    // from keeping the activity reachable.
    viewBtnLeft1.setOnClickListener(null);
    viewBtnLeft1 = null;
    viewGotoChooseProduct.setOnClickListener(null);
    viewGotoChooseProduct = null;
  }
}
