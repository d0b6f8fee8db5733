/*
 * Binds the label and value text views of a table row onto a TableAdapter.ViewHolder and nulls
 * them on unbind. Both lookups are required, so a row layout missing either id fails when the
 * binding is built.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class TableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TableAdapter.ViewHolder target;

  @UiThread
  public TableAdapter$ViewHolder_ViewBinding(TableAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tabLabel = Utils.findRequiredViewAsType(source, R.id.tabLabel, "field 'tabLabel'", TextView.class);
    target.tabValue = Utils.findRequiredViewAsType(source, R.id.tabValue, "field 'tabValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLabel = null;
    target.tabValue = null;
  }
}
