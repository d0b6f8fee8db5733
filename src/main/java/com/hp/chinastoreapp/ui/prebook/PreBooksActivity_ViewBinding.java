/*
 * Connects PreBooksActivity's annotated fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id, stores it in the activity's
 * public field, and installs debounced click listeners for the left toolbar button and the
 * choose-product button. It keeps references to those two views so unbind can remove their
 * listeners. unbind may be called only once, after which the activity's view fields are null.
 */
package com.hp.chinastoreapp.ui.prebook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreBooksActivity_ViewBinding implements Unbinder {
  private PreBooksActivity target;

  private View viewBtnLeft1;

  private View viewGotoChooseProduct;

  @UiThread
  public PreBooksActivity_ViewBinding(PreBooksActivity target) {
    // With only an activity, views are searched from its window's decor view, so its layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreBooksActivity_ViewBinding(final PreBooksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_left_1, "field 'btnLeft1' and method 'onViewClicked'");
    target.btnLeft1 = Utils.castView(view, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    viewBtnLeft1 = view;
    // DebouncingOnClickListener ignores clicks arriving almost at once after another, so rapid
    // repeat taps run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
    // gotoChooseProduct has no field, only a click handler, so the view is kept just for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.gotoChooseProduct, "method 'onViewGotoChooseProductClicked'");
    viewGotoChooseProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewGotoChooseProductClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreBooksActivity target = this.target;
    // A second unbind fails with IllegalStateException because the first cleared target.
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

    // Removing the listeners stops the saved views from calling into the activity after unbinding.
    viewBtnLeft1.setOnClickListener(null);
    viewBtnLeft1 = null;
    viewGotoChooseProduct.setOnClickListener(null);
    viewGotoChooseProduct = null;
  }
}
