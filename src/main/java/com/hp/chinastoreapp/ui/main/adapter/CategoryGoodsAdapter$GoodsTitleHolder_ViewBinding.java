/*
 * Binds and releases the title image of a CategoryGoodsAdapter.GoodsTitleHolder. The constructor
 * resolves the required img_class_goods child as an ImageView, and unbind drops both the holder
 * and its image reference.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class CategoryGoodsAdapter$GoodsTitleHolder_ViewBinding implements Unbinder {
  private CategoryGoodsAdapter.GoodsTitleHolder target;

  @UiThread
  public CategoryGoodsAdapter$GoodsTitleHolder_ViewBinding(
      CategoryGoodsAdapter.GoodsTitleHolder target, View source) {
    this.target = target;

    target.imgClassGoods = Utils.findRequiredViewAsType(source, R.id.img_class_goods, "field 'imgClassGoods'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryGoodsAdapter.GoodsTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the field makes any later unbind hit the
    // IllegalStateException above.
    this.target = null;

    target.imgClassGoods = null;
  }
}
