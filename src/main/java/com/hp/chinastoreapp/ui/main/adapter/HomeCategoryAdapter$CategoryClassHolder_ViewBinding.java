/*
 * Attaches the single icon view of HomeCategoryAdapter.CategoryClassHolder by id, throwing if the
 * row layout lacks an ImageView with that id. unbind nulls the view, and a second call to it
 * throws.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class HomeCategoryAdapter$CategoryClassHolder_ViewBinding implements Unbinder {
  private HomeCategoryAdapter.CategoryClassHolder target;

  @UiThread
  public HomeCategoryAdapter$CategoryClassHolder_ViewBinding(
      HomeCategoryAdapter.CategoryClassHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCategoryAdapter.CategoryClassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
  }
}
