/*
 * Binds the txt_filter TextView of a FilterAdapter.FilterListHolder from its item view when
 * constructed, and clears it again in unbind, which may run only once per binding.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class FilterAdapter$FilterListHolder_ViewBinding implements Unbinder {
  private FilterAdapter.FilterListHolder target;

  @UiThread
  public FilterAdapter$FilterListHolder_ViewBinding(FilterAdapter.FilterListHolder target,
      View source) {
    this.target = target;

    target.txtFilter = Utils.findRequiredViewAsType(source, R.id.txt_filter, "field 'txtFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.FilterListHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFilter = null;
  }
}
