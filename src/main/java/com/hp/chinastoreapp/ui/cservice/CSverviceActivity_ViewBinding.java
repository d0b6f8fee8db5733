/*
 * Binds the activity's webview, flVideoContainer and toolbar fields by looking each id up in a
 * root view, failing when a view is missing or of the wrong type, and sets them back to null on
 * unbind.
 */
package com.hp.chinastoreapp.ui.cservice;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CSverviceActivity_ViewBinding implements Unbinder {
  private CSverviceActivity target;

  @UiThread
  public CSverviceActivity_ViewBinding(CSverviceActivity target) {
    // Uses the window's decor view as the root that is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CSverviceActivity_ViewBinding(CSverviceActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CSverviceActivity target = this.target;
    // Works only once: target is nulled here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.flVideoContainer = null;
    target.toolbar = null;
  }
}
