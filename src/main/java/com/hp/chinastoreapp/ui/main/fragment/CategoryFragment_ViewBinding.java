/*
 * Binding that ButterKnife.bind creates for CategoryFragment. The constructor finds each required
 * view in the inflated layout, assigns it to the fragment field, and attaches debounced click
 * listeners that call helpClick and btnSearch. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.hp.chinastoreapp.ui.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment field has been nulled.
   */
  private View helpClickView;

  private View btnSearchView;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment targetParam, View source) {
    target = targetParam;
    // A findRequired lookup throws if the id is absent from the layout, so every listed view must
    // exist in it.
    targetParam.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_right_2, "field 'btnRight2' and method 'helpClick'");
    targetParam.btnRight2 = Utils.castView(view, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
    helpClickView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap calls helpClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        targetParam.helpClick(v);
      }
    });
    targetParam.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'recyclerViewLeft'", RecyclerView.class);
    targetParam.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recyclerViewRight'", RecyclerView.class);
    // One view serves both as the edtSearch field and as the btnSearch click source.
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'btnSearch'");
    targetParam.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        targetParam.btnSearch(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment targetParam = target;
    // A second call throws, so each binding must be unbound exactly once.
    if (targetParam == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    targetParam.searchLayout = null;
    targetParam.btnRight2 = null;
    targetParam.recyclerViewLeft = null;
    targetParam.recyclerViewRight = null;
    targetParam.edtSearch = null;

    // Listeners are removed from the views themselves, since the views may outlive this fragment
    // binding.
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
