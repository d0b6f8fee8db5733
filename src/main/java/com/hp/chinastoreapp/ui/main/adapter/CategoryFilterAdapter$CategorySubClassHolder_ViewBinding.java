package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import k.i_2;
import k.t0_2;

import u2.d_2;

public class CategoryFilterAdapter$CategorySubClassHolder_ViewBinding implements Unbinder {
  private CategoryFilterAdapter.CategorySubClassHolder target;

  @t0_2
  public CategoryFilterAdapter$CategorySubClassHolder_ViewBinding(
      CategoryFilterAdapter.CategorySubClassHolder target, View source) {
    this.target = target;

    target.txtName = d_2.g(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.imgSelect = d_2.g(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  @i_2
  public void unbind() {
    // Target is cleared first, so calling unbind a second time throws IllegalStateException.
    CategoryFilterAdapter.CategorySubClassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.imgSelect = null;
  }
}
