/*
 * Connects ViewHeaderHolder's five view fields to views in the header row layout by id and type,
 * and unbind sets them back to null. A missing or wrongly typed view throws from the lookup, so
 * the layout must hold every id below.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.youth.banner.Banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class HomeAdapter2$ViewHeaderHolder_ViewBinding implements Unbinder {
  private HomeAdapter2.ViewHeaderHolder target;

  @UiThread
  public HomeAdapter2$ViewHeaderHolder_ViewBinding(HomeAdapter2.ViewHeaderHolder target,
      View source) {
    this.target = target;

    target.header_searchLayout = Utils.findRequiredViewAsType(source, R.id.header_searchLayout, "field 'header_searchLayout'", Space.class);
    target.homeCategory = Utils.findRequiredViewAsType(source, R.id.homeCategory, "field 'homeCategory'", RecyclerView.class);
    // Field names and ids differ here: banner binds homeBanner, and homeHeadBg binds headBg.
    target.banner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'banner'", Banner.class);
    target.homeHeadBg = Utils.findRequiredViewAsType(source, R.id.headBg, "field 'homeHeadBg'", ImageView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter2.ViewHeaderHolder target = this.target;
    // A second unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_searchLayout = null;
    target.homeCategory = null;
    target.banner = null;
    target.homeHeadBg = null;
    target.space = null;
  }
}
