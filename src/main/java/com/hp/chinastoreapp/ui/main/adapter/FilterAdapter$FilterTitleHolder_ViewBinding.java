package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import annotation.CallSuper;
import annotation.ConstructorAnnotation;

import binding.ViewFinder;

public class FilterAdapter$FilterTitleHolder_ViewBinding implements Unbinder {
  private FilterAdapter.FilterTitleHolder target;

  @ConstructorAnnotation
  public FilterAdapter$FilterTitleHolder_ViewBinding(FilterAdapter.FilterTitleHolder target,
      View source) {
    this.target = target;

    // The title and the "all" view are both looked up in source by id and stored as TextView.
    target.txtTitle = ViewFinder.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtAll = ViewFinder.findRequiredViewAsType(source, R.id.txt_all, "field 'txtAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so the fields can still be cleared after this.target is nulled.
    FilterAdapter.FilterTitleHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtAll = null;
  }
}
