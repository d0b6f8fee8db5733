/*
 * Binds the goods row holder: it finds the required goodsview in the row's root view and stores it
 * in the holder. unbind() clears that field and throws IllegalStateException on a second call.
 */
package com.hp.chinastoreapp.ui.search.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.GoodsView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.internal.Utils;

public class GoodsAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.GoodsHolder target;

  @UiThread
  public GoodsAdapter$GoodsHolder_ViewBinding(GoodsAdapter.GoodsHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no such id or the view is not a GoodsView.
    target.goodsview = Utils.findRequiredViewAsType(source, R.id.goodsview, "field 'goodsview'", GoodsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAdapter.GoodsHolder target = this.target;
    // The null target marks an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsview = null;
  }
}
