/*
 * Binds the suggestion row holder: it looks up the required suggestion grid in the row's view and
 * stores it in the holder. unbind() nulls the field and rejects a second call with
 * IllegalStateException.
 */
package com.hp.chinastoreapp.ui.search.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.internal.Utils;

public class GoodsAdapter$SuggestHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.SuggestHolder target;

  @UiThread
  public GoodsAdapter$SuggestHolder_ViewBinding(GoodsAdapter.SuggestHolder target, View source) {
    this.target = target;

    // Throws if the inflated row lacks this id or the view is not a SuggestGridView.
    target.suggestGridView = Utils.findRequiredViewAsType(source, R.id.suggest_grid_view, "field 'suggestGridView'", SuggestGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAdapter.SuggestHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so a repeat call fails at the check above.
    this.target = null;

    target.suggestGridView = null;
  }
}
