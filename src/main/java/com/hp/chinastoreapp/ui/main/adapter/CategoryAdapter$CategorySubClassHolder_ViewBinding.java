/*
 * Ties a category sub-class row's holder to its text view by finding txt_sub_class in the row
 * view. unbind drops both the holder reference and that field.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class CategoryAdapter$CategorySubClassHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.CategorySubClassHolder target;

  @UiThread
  public CategoryAdapter$CategorySubClassHolder_ViewBinding(
      CategoryAdapter.CategorySubClassHolder target, View source) {
    this.target = target;

    // Throws if txt_sub_class is missing or is not a TextView, naming 'txtSubClass' in the
    // message.
    target.txtSubClass = Utils.findRequiredViewAsType(source, R.id.txt_sub_class, "field 'txtSubClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.CategorySubClassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubClass = null;
  }
}
