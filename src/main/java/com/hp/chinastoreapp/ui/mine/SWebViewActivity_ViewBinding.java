/*
 * Binds SWebViewActivity's WebView, video container, agreement panel and toolbar. It attaches
 * debounced listeners that send yes_button clicks to onAgreementYesClicked and no_button clicks to
 * onAgreementNoClicked. Each lookup throws if its id is missing or its view has the wrong type, so
 * the layout must hold all six views. unbind clears the four fields and both listeners, and throws
 * on a second call.
 */
package com.hp.chinastoreapp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

public class SWebViewActivity_ViewBinding implements Unbinder {
  private SWebViewActivity target;

  private View view2131297002;

  private View view2131296698;

  @UiThread
  public SWebViewActivity_ViewBinding(SWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SWebViewActivity_ViewBinding(final SWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    target.agreementLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'agreementLinearLayout'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The buttons have no activity fields; their views are kept here only so unbind can detach the
    // listeners.
    view = Utils.findRequiredView(source, R.id.yes_button, "method 'onAgreementYesClicked'");
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreementYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_button, "method 'onAgreementNoClicked'");
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreementNoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.flVideoContainer = null;
    target.agreementLinearLayout = null;
    target.toolbar = null;

    // Detaching the anonymous listeners stops the buttons from holding the activity after unbind.
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
  }
}
