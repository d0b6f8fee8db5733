/*
 * Wires a VatSpecialFragment to its layout. The constructor finds the two edit fields, the default
 * image and the save button inside the given root view, stores them on the fragment, and sends
 * clicks on the image and the button to defaultClick and saveClick. unbind undoes this by clearing
 * the fragment's fields and both listeners, and it may run only once.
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

public class VatSpecialFragment_ViewBinding implements Unbinder {
  private VatSpecialFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still remove the click listener after
   * the fragment's references have been set to null.
   */
  private View imgDefaultView;

  private View btnSaveView;

  @UiThread
  public VatSpecialFragment_ViewBinding(final VatSpecialFragment target, View source) {
    this.target = target;

    View view;
    target.edt_company = Utils.findRequiredViewAsType(source, R.id.edt_company1, "field 'edt_company'", EditText.class);
    target.edt_identification = Utils.findRequiredViewAsType(source, R.id.edt_identification1, "field 'edt_identification'", EditText.class);
    // The view is looked up once as a plain View, so one instance serves as both the typed
    // imgDefault field and the click source.
    view = Utils.findRequiredView(source, R.id.img_default1, "field 'imgDefault' and method 'defaultClick'");
    target.imgDefault = Utils.castView(view, R.id.img_default1, "field 'imgDefault'", ImageView.class);
    imgDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.defaultClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'saveClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VatSpecialFragment target = this.target;
    // A second unbind finds target already null and throws, rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_company = null;
    target.edt_identification = null;
    target.imgDefault = null;
    target.btnSave = null;

    imgDefaultView.setOnClickListener(null);
    imgDefaultView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
