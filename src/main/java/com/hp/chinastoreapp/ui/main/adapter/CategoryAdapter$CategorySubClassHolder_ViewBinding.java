package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import k.i_2;
import k.t0_2;

import u2.d_2;

public class CategoryAdapter$CategorySubClassHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.CategorySubClassHolder target;

  @t0_2
  public CategoryAdapter$CategorySubClassHolder_ViewBinding(
      CategoryAdapter.CategorySubClassHolder target, View source) {
    this.target = target;

    target.txtSubClass = d_2.g(source, R.id.txt_sub_class, "field 'txtSubClass'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    // Target is cleared first, so calling unbind a second time throws IllegalStateException.
    CategoryAdapter.CategorySubClassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubClass = null;
  }
}
