package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;

import annotation.MustCallSuper;
import annotation.ConstructorAnnotation;

import binding.ViewFinder;

/**
 * Binds SuggestHolder.suggestGridView to the R.id.suggest_grid_view view in source as a
 * SuggestGridView.
 */
public class CategorySearchAdapter$SuggestHolder_ViewBinding implements Unbinder {
  private CategorySearchAdapter.SuggestHolder target;

  @ConstructorAnnotation
  public CategorySearchAdapter$SuggestHolder_ViewBinding(CategorySearchAdapter.SuggestHolder target,
      View source) {
    this.target = target;

    target.suggestGridView = ViewFinder.findViewAsType(source, R.id.suggest_grid_view, "field 'suggestGridView'", SuggestGridView.class);
  }

  @Override
  @MustCallSuper
  public void unbind() {
    CategorySearchAdapter.SuggestHolder target = this.target;
    // Unbind works only once. A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestGridView = null;
  }
}
