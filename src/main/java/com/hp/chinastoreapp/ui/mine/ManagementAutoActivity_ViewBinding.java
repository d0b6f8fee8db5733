/*
 * Binds ManagementAutoActivity's toolbar and its two switch images, and sends btn_left_1 clicks to
 * onViewClicked through a debounced listener. unbind clears those fields and detaches the
 * listener, and throws if run a second time.
 */
package com.hp.chinastoreapp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

public class ManagementAutoActivity_ViewBinding implements Unbinder {
  private ManagementAutoActivity target;

  private View view2131296361;

  @UiThread
  public ManagementAutoActivity_ViewBinding(ManagementAutoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementAutoActivity_ViewBinding(final ManagementAutoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgxiaoxi = Utils.findRequiredViewAsType(source, R.id.imgxiaoxi, "field 'imgxiaoxi'", ImageView.class);
    target.imgweizhi = Utils.findRequiredViewAsType(source, R.id.imgweizhi, "field 'imgweizhi'", ImageView.class);
    // btn_left_1 has no activity field; its view is stored only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_left_1, "method 'onViewClicked'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementAutoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgxiaoxi = null;
    target.imgweizhi = null;

    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
