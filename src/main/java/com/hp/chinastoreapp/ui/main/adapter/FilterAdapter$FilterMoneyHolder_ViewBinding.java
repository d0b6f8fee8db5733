/*
 * Looks up the min and max price EditTexts in a FilterAdapter.FilterMoneyHolder's item view and
 * stores them in the holder. When unbind is called, it drops the holder reference and nulls both
 * fields.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class FilterAdapter$FilterMoneyHolder_ViewBinding implements Unbinder {
  private FilterAdapter.FilterMoneyHolder target;

  @UiThread
  public FilterAdapter$FilterMoneyHolder_ViewBinding(FilterAdapter.FilterMoneyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if edt_min_money is absent or is not an EditText, and the
    // description string names the field in that error.
    target.edtMinMoney = Utils.findRequiredViewAsType(source, R.id.edt_min_money, "field 'edtMinMoney'", EditText.class);
    target.edtMaxMoney = Utils.findRequiredViewAsType(source, R.id.edt_max_money, "field 'edtMaxMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.FilterMoneyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMinMoney = null;
    target.edtMaxMoney = null;
  }
}
