/*
 * Binds ManagementAccountActivity's text label and toolbar, and routes clicks on the btn_left_1
 * view to its onViewClicked through a debounced listener; unbind undoes both and may run only
 * once.
 */
package com.hp.chinastoreapp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

public class ManagementAccountActivity_ViewBinding implements Unbinder {
  private ManagementAccountActivity target;

  private View view2131296361;

  @UiThread
  public ManagementAccountActivity_ViewBinding(ManagementAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementAccountActivity_ViewBinding(final ManagementAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.managementText = Utils.findRequiredViewAsType(source, R.id.managementText, "field 'managementText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Only a method is bound here, so the view is kept in a field for listener removal but is not
    // assigned to the activity.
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
    ManagementAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.managementText = null;
    target.toolbar = null;

    // The button is not an activity field, so this kept reference is the only way to detach its
    // listener.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
