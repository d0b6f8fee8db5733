/*
 * Binds and releases the suggestion grid of a CategorySearchAdapter.SuggestHolder. The constructor
 * looks up the required suggest_grid_view child as a SuggestGridView, and unbind clears the
 * reference, throwing if the bindings were already cleared.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class CategorySearchAdapter$SuggestHolder_ViewBinding implements Unbinder {
  private CategorySearchAdapter.SuggestHolder target;

  @UiThread
  public CategorySearchAdapter$SuggestHolder_ViewBinding(CategorySearchAdapter.SuggestHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the layout lacks this id or
    // holds a different view class there.
    target.suggestGridView = Utils.findRequiredViewAsType(source, R.id.suggest_grid_view, "field 'suggestGridView'", SuggestGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySearchAdapter.SuggestHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestGridView = null;
  }
}
