/*
 * Connects InvoiceHeaderActivity's annotated fields to views by id and sends clicks on the add row
 * to addAddress. unbind nulls every field and removes that click listener. The one-argument
 * constructor searches the window's decor view, so the activity's layout must be set first, or the
 * required lookups throw.
 */
package com.hp.chinastoreapp.ui.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InvoiceHeaderActivity_ViewBinding implements Unbinder {
  private InvoiceHeaderActivity target;

  /**
   * Keeps the clickable add row so unbind can remove its listener.
   */
  private View view2131296589;

  @UiThread
  public InvoiceHeaderActivity_ViewBinding(InvoiceHeaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceHeaderActivity_ViewBinding(final InvoiceHeaderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the error message
    // names the field.
    target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
    target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right_2, "field 'imgRight2'", BGABadgeImageView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_add_address, "field 'linAddAddress' and method 'addAddress'");
    target.linAddAddress = Utils.castView(view, R.id.lin_add_address, "field 'linAddAddress'", LinearLayout.class);
    view2131296589 = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not call
    // addAddress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addAddress(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceHeaderActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
