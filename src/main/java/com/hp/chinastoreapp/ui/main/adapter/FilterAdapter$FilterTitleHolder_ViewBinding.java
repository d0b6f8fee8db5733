/*
 * Fills a FilterAdapter.FilterTitleHolder's txtTitle and txtAll from the item view when
 * constructed. unbind releases the holder first and then nulls both fields so the views are no
 * longer referenced.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class FilterAdapter$FilterTitleHolder_ViewBinding implements Unbinder {
  private FilterAdapter.FilterTitleHolder target;

  @UiThread
  public FilterAdapter$FilterTitleHolder_ViewBinding(FilterAdapter.FilterTitleHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtAll = Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'txtAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.FilterTitleHolder target = this.target;
    // Because this.target is cleared before the fields, a repeated unbind throws instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtAll = null;
  }
}
