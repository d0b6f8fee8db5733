/*
 * Binds the address-list screen's views into the public fields of an AllAddressActivity and routes
 * taps on the add-address row to addAddress. The constructor resolves each id under the source
 * view and fails fast on a missing or mistyped view. unbind nulls those fields and removes the
 * single click listener, and it may run only once.
 */
package com.hp.chinastoreapp.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AllAddressActivity_ViewBinding implements Unbinder {
  private AllAddressActivity target;

  /**
   * Kept only so unbind can detach the listener set in the constructor.
   */
  private View linAddAddressClickView;

  @UiThread
  public AllAddressActivity_ViewBinding(AllAddressActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllAddressActivity_ViewBinding(final AllAddressActivity target, View source) {
    this.target = target;

    View view;
    target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
    target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right_2, "field 'imgRight2'", BGABadgeImageView.class);
    // Found once as a View so that the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.lin_add_address, "field 'linAddAddress' and method 'addAddress'");
    target.linAddAddress = Utils.castView(view, R.id.lin_add_address, "field 'linAddAddress'", LinearLayout.class);
    linAddAddressClickView = view;
    // Debouncing stops a double tap from calling addAddress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addAddress(v);
      }
    });
    // AllAddressActivity.getValueByIntent writes to this field, so binding must complete before it
    // runs.
    target.txt_add_address = Utils.findRequiredViewAsType(source, R.id.txt_add_address, "field 'txt_add_address'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AllAddressActivity target = this.target;
    // A repeat call throws because the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnLeft1 = null;
    target.txtTitle = null;
    target.txtRight1 = null;
    target.txtRight2 = null;
    target.btnRight1 = null;
    target.btnRight2 = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.imgRight2 = null;
    target.linAddAddress = null;
    target.txt_add_address = null;

    // Detaching drops the anonymous listener, which captures the activity.
    linAddAddressClickView.setOnClickListener(null);
    linAddAddressClickView = null;
  }
}
