/*
 * Binds the views of one invoice list row to the public fields of InvoiceAdapter.ViewHolder and
 * clears them again in unbind. ButterKnife.bind in the ViewHolder constructor creates one of these
 * per holder; each field is looked up by resource id inside that row's view.
 */
package com.hp.chinastoreapp.ui.invoice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class InvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceAdapter.ViewHolder target;

  @UiThread
  public InvoiceAdapter$ViewHolder_ViewBinding(InvoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type;
    // the quoted text names the field in that error.
    target.txtInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.txt_invoice_title, "field 'txtInvoiceTitle'", TextView.class);
    target.txtDefault = Utils.findRequiredViewAsType(source, R.id.txt_default, "field 'txtDefault'", TextView.class);
    target.txtInvoiceType = Utils.findRequiredViewAsType(source, R.id.txt_invoice_type, "field 'txtInvoiceType'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    // The view with id rel_invoice goes into linDetail, while the separate lin_detail id fills the
    // untyped View field below; the adapter gives each its own click listener.
    target.linDetail = Utils.findRequiredViewAsType(source, R.id.rel_invoice, "field 'linDetail'", RelativeLayout.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    target.imgGotoDetail = Utils.findRequiredViewAsType(source, R.id.img_goto_detail, "field 'imgGotoDetail'", ImageView.class);
    target.lin_detail = Utils.findRequiredView(source, R.id.lin_detail, "field 'lin_detail'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the holder.
    target.txtInvoiceTitle = null;
    target.txtDefault = null;
    target.txtInvoiceType = null;
    target.btnDelete = null;
    target.linDetail = null;
    target.swipeMenuLayout = null;
    target.imgGotoDetail = null;
    target.lin_detail = null;
  }
}
