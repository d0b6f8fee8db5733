/*
 * Looks up the single instruction TextView of an OrderInstructionAdapter.ViewHolder by id,
 * requiring it to be a TextView, and nulls it on unbind.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

public class OrderInstructionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderInstructionAdapter.ViewHolder target;

    @UiThread
    public OrderInstructionAdapter$ViewHolder_ViewBinding(OrderInstructionAdapter.ViewHolder target, View source) {
        this.target = target;

        // The source view must contain txt_instruction, or building the binding fails.
        target.txtInstruction = Utils.findRequiredViewAsType(source, R.id.txt_instruction, "field 'txtInstruction'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInstructionAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, calling unbind() again throws because target is already null.
        this.target = null;

        target.txtInstruction = null;
    }
}
