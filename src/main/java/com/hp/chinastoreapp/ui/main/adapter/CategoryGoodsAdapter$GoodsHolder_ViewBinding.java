/*
 * Binds and releases the one view reference of a CategoryGoodsAdapter.GoodsHolder. The constructor
 * looks up the required goodsview child of the item view and casts it to GoodsHView, and unbind
 * clears that reference.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.GoodsHView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class CategoryGoodsAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private CategoryGoodsAdapter.GoodsHolder target;

  @UiThread
  public CategoryGoodsAdapter$GoodsHolder_ViewBinding(CategoryGoodsAdapter.GoodsHolder target,
      View source) {
    this.target = target;

    target.goodsview = Utils.findRequiredViewAsType(source, R.id.goodsview, "field 'goodsview'", GoodsHView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryGoodsAdapter.GoodsHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsview = null;
  }
}
