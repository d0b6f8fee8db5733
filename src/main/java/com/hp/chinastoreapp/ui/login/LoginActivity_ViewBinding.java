/*
 * Binds LoginActivity's toolbar buttons, titles, inputs, agreement checkbox and countdown label to
 * the views in its layout. Each view is found by id, and binding fails at once if a required view
 * is missing or has the wrong type. The validate and login buttons also get click listeners that
 * call validateCodeClick and btnLoginClick. unbind clears every bound field and both listeners,
 * and a second call throws.
 */
package com.hp.chinastoreapp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Keeps the btn_validate view under its own reference so that unbind can remove its listener
   * after target.btnValidate is set to null.
   */
  private View validateCodeView;

  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the search root, so any view in the activity's content hierarchy
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
    target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_validate, "field 'btnValidate' and method 'validateCodeClick'");
    target.btnValidate = Utils.castView(view, R.id.btn_validate, "field 'btnValidate'", TextView.class);
    validateCodeView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so one rapid burst of taps triggers at most one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.validateCodeClick(clickedView);
      }
    });
    target.edtValidateCode = Utils.findRequiredViewAsType(source, R.id.edt_validate_code, "field 'edtValidateCode'", EditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.txtAgreement = Utils.findRequiredViewAsType(source, R.id.txt_agreement, "field 'txtAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'btnLoginClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // The login button gets the same debouncing, and its click goes straight to btnLoginClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnLoginClick(clickedView);
      }
    });
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call rather than nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft1 = null;
    target.txtTitle = null;
    target.txtRight1 = null;
    target.txtRight2 = null;
    target.btnRight1 = null;
    target.btnRight2 = null;
    target.toolbar = null;
    target.edtPhone = null;
    target.btnValidate = null;
    target.edtValidateCode = null;
    target.cbAgreement = null;
    target.txtAgreement = null;
    target.btnLogin = null;
    target.txtTime = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous callbacks that capture target.
    validateCodeView.setOnClickListener(null);
    validateCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
