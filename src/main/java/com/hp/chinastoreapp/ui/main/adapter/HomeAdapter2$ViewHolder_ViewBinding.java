/*
 * Attaches the image, container and text views of HomeAdapter2.ViewHolder by id and type when the
 * row is created, and nulls them again on unbind. A missing view throws during the lookup.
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

public class HomeAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter2.ViewHolder target;

  @UiThread
  public HomeAdapter2$ViewHolder_ViewBinding(HomeAdapter2.ViewHolder target, View source) {
    this.target = target;

    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linHomeItem = Utils.findRequiredViewAsType(source, R.id.lin_home_item, "field 'linHomeItem'", LinearLayout.class);
    target.txtManage = Utils.findRequiredViewAsType(source, R.id.txt_manage, "field 'txtManage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter2.ViewHolder target = this.target;
    // target is nulled before the fields, so calling unbind twice throws rather than repeating the
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHome = null;
    target.linHomeItem = null;
    target.txtManage = null;
  }
}
