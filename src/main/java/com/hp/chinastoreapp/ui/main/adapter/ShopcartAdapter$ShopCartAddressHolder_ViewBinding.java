/*
 * Fills the address row holder's two view fields from its inflated item view and clears them again
 * on unbind. The constructor runs when the holder calls ButterKnife.bind. A missing id or a wrong
 * view type makes the lookup throw instead of leaving a null field.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class ShopcartAdapter$ShopCartAddressHolder_ViewBinding implements Unbinder {
  private ShopcartAdapter.ShopCartAddressHolder target;

  @UiThread
  public ShopcartAdapter$ShopCartAddressHolder_ViewBinding(ShopcartAdapter.ShopCartAddressHolder target,
      View source) {
    this.target = target;

    target.txtShopcartAddress = Utils.findRequiredViewAsType(source, R.id.txt_shopcart_address, "field 'txtShopcartAddress'", TextView.class);
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopcartAdapter.ShopCartAddressHolder target = this.target;
    // Nulling target before the fields makes a second unbind fail here rather than quietly
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShopcartAddress = null;
    target.linAddress = null;
  }
}
