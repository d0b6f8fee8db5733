/*
 * Connects the six view fields of HomeAdapter2.ViewAboutHeaderHolder to views inside a row. The
 * constructor looks up each id under the source view, checks its type and assigns it. unbind
 * clears them all. A missing or wrongly typed view makes the lookup throw, so the row layout must
 * contain every id listed here.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class HomeAdapter2$ViewAboutHeaderHolder_ViewBinding implements Unbinder {
  private HomeAdapter2.ViewAboutHeaderHolder target;

  @UiThread
  public HomeAdapter2$ViewAboutHeaderHolder_ViewBinding(HomeAdapter2.ViewAboutHeaderHolder target,
      View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.txt_manage = Utils.findRequiredViewAsType(source, R.id.txt_manage, "field 'txt_manage'", TextView.class);
    target.videoImage = Utils.findRequiredViewAsType(source, R.id.videoImage, "field 'videoImage'", ImageView.class);
    target.aboutTxt = Utils.findRequiredViewAsType(source, R.id.aboutTxt, "field 'aboutTxt'", TextView.class);
    // aboutView is declared as a plain View, so it is looked up without a type check.
    target.aboutView = Utils.findRequiredView(source, R.id.aboutView, "field 'aboutView'");
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.videoPlay, "field 'videoPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter2.ViewAboutHeaderHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of quietly running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.txt_manage = null;
    target.videoImage = null;
    target.aboutTxt = null;
    target.aboutView = null;
    target.videoPlay = null;
  }
}
