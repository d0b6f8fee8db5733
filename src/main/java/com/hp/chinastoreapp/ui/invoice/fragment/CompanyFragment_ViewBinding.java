/*
 * Connects CompanyFragment to its layout. It finds the two edit fields, the default toggle image
 * and the save button by id, and sends clicks on the image and button to defaultClick and
 * saveClick. unbind clears the fields and removes both listeners, and may be called only once.
 */
package com.hp.chinastoreapp.ui.invoice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

public class CompanyFragment_ViewBinding implements Unbinder {
  private CompanyFragment target;

  /**
   * These click views are kept so unbind can remove the listeners after the fragment's fields are
   * cleared.
   */
  private View imgDefaultClickTarget;

  private View btnSaveClickTarget;

  @UiThread
  public CompanyFragment_ViewBinding(final CompanyFragment target, View source) {
    this.target = target;

    View view;
    target.edt_company = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'edt_company'", EditText.class);
    target.edt_identification = Utils.findRequiredViewAsType(source, R.id.edt_identification, "field 'edt_identification'", EditText.class);
    // One lookup serves both the field and the click handler; the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.img_default, "field 'imgDefault' and method 'defaultClick'");
    // castView throws if the view found under img_default is not an ImageView.
    target.imgDefault = Utils.castView(view, R.id.img_default, "field 'imgDefault'", ImageView.class);
    imgDefaultClickTarget = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.defaultClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'saveClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_company = null;
    target.edt_identification = null;
    target.imgDefault = null;
    target.btnSave = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    imgDefaultClickTarget.setOnClickListener(null);
    imgDefaultClickTarget = null;
    btnSaveClickTarget.setOnClickListener(null);
    btnSaveClickTarget = null;
  }
}
