/*
 * Binds ProgressLoadingDialog's message TextView by its id, and nulls that field again on unbind.
 * The one-argument constructor searches the dialog window's decor view, so the dialog's content
 * must already be set.
 */
package com.hp.chinastoreapp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

public class ProgressLoadingDialog_ViewBinding implements Unbinder {
  private ProgressLoadingDialog target;

  @UiThread
  public ProgressLoadingDialog_ViewBinding(ProgressLoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressLoadingDialog_ViewBinding(ProgressLoadingDialog target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a TextView; the error message names the
    // field.
    target.mLoadingMessageTextView = Utils.findRequiredViewAsType(source, R.id.txt_loading_message, "field 'mLoadingMessageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressLoadingDialog target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingMessageTextView = null;
  }
}
