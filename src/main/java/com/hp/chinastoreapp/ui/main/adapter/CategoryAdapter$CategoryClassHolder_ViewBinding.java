package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import k.i_2;
import k.t0_2;

import u2.d_2;

public class CategoryAdapter$CategoryClassHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.CategoryClassHolder target;

  @t0_2
  public CategoryAdapter$CategoryClassHolder_ViewBinding(CategoryAdapter.CategoryClassHolder target,
      View source) {
    this.target = target;

    target.text_name = d_2.g(source, R.id.text_name, "field 'text_name'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    // Target is cleared first, so calling unbind a second time throws IllegalStateException.
    CategoryAdapter.CategoryClassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_name = null;
  }
}
