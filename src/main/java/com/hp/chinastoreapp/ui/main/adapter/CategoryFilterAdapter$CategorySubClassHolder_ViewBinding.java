/*
 * Binds a filter sub-class row's holder to its name TextView and selection ImageView, both found
 * by id in the row view. unbind nulls the holder reference and both fields.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class CategoryFilterAdapter$CategorySubClassHolder_ViewBinding implements Unbinder {
  private CategoryFilterAdapter.CategorySubClassHolder target;

  @UiThread
  public CategoryFilterAdapter$CategorySubClassHolder_ViewBinding(
      CategoryFilterAdapter.CategorySubClassHolder target, View source) {
    this.target = target;

    // txt_name and img_select share their ids with the class row, but the lookup is scoped to this
    // row's source view.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFilterAdapter.CategorySubClassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.imgSelect = null;
  }
}
