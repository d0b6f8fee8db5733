/*
 * Ties a category class row's holder to its name TextView. The constructor looks up text_name in
 * the row view and stores it in the holder, and unbind nulls it.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class CategoryAdapter$CategoryClassHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.CategoryClassHolder target;

  @UiThread
  public CategoryAdapter$CategoryClassHolder_ViewBinding(CategoryAdapter.CategoryClassHolder target,
      View source) {
    this.target = target;

    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.CategoryClassHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_name = null;
  }
}
