/*
 * Connects a cart title row's holder to its address layout. The constructor finds lin_address in
 * the row view and stores it, and unbind clears it once.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class CarGoodsAdapter$CarTitleHolder_ViewBinding implements Unbinder {
  private CarGoodsAdapter.CarTitleHolder target;

  @UiThread
  public CarGoodsAdapter$CarTitleHolder_ViewBinding(CarGoodsAdapter.CarTitleHolder target,
      View source) {
    this.target = target;

    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarGoodsAdapter.CarTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the field makes any later unbind call throw at the check above.
    this.target = null;

    target.linAddress = null;
  }
}
