/*
 * Binds a HomeAdapter.ViewHolder's image, clickable container and text label from an inflated
 * item_home view, and releases all three when unbind is called once.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ViewHolder target;

  @UiThread
  public HomeAdapter$ViewHolder_ViewBinding(HomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linHomeItem = Utils.findRequiredViewAsType(source, R.id.lin_home_item, "field 'linHomeItem'", LinearLayout.class);
    // Each lookup throws if its id is missing or has another view type, so item_home must contain
    // all three views.
    target.txtManage = Utils.findRequiredViewAsType(source, R.id.txt_manage, "field 'txtManage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHome = null;
    target.linHomeItem = null;
    target.txtManage = null;
  }
}
