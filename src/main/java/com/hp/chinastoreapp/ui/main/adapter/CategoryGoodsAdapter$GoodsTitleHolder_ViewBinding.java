package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import annotation.MustCallSuper;
import annotation.ConstructorAnnotation;

import binding.ViewFinder;

/**
 * Binds GoodsTitleHolder.imgClassGoods to the R.id.img_class_goods view in source as an ImageView.
 */
public class CategoryGoodsAdapter$GoodsTitleHolder_ViewBinding implements Unbinder {
  private CategoryGoodsAdapter.GoodsTitleHolder target;

  @ConstructorAnnotation
  public CategoryGoodsAdapter$GoodsTitleHolder_ViewBinding(
      CategoryGoodsAdapter.GoodsTitleHolder target, View source) {
    this.target = target;

    target.imgClassGoods = ViewFinder.findViewAsType(source, R.id.img_class_goods, "field 'imgClassGoods'", ImageView.class);
  }

  @Override
  @MustCallSuper
  public void unbind() {
    CategoryGoodsAdapter.GoodsTitleHolder target = this.target;
    // Unbind works only once. A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClassGoods = null;
  }
}
