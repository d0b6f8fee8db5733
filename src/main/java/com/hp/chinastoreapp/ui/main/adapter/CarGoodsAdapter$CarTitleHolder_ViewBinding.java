package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import k.i_2;
import k.t0_2;

import u2.d_2;

public class CarGoodsAdapter$CarTitleHolder_ViewBinding implements Unbinder {
  private CarGoodsAdapter.CarTitleHolder target;

  @t0_2
  public CarGoodsAdapter$CarTitleHolder_ViewBinding(CarGoodsAdapter.CarTitleHolder target,
      View source) {
    this.target = target;

    target.linAddress = d_2.g(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    // Target is cleared on the first call, so calling unbind again throws.
    CarGoodsAdapter.CarTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linAddress = null;
  }
}
