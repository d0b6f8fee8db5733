/*
 * Binds the title text and the checkbox image of an OrderCancelReasonAdapter.ViewHolder by id and
 * clears them on unbind. The checkbox is an ImageView rather than a CheckBox, so its checked look
 * comes from swapping images.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

public class OrderCancelReasonAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderCancelReasonAdapter.ViewHolder target;

    @UiThread
    public OrderCancelReasonAdapter$ViewHolder_ViewBinding(OrderCancelReasonAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCancelReasonAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first lets a repeated unbind() be detected and rejected.
        this.target = null;

        target.txtTitle = null;
        target.cbSelect = null;
    }
}
