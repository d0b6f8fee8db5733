/*
 * Connects OrderListFragment's three view fields to views found by id in the inflated layout and
 * routes clicks on the txt_to_see view to onOKClick. The constructor fills the fields through
 * lookups that throw if a required id is missing. unbind clears them and removes the click
 * listener, and it can run only once, since a second call finds target null and throws
 * IllegalStateException.
 */
package com.hp.chinastoreapp.ui.order.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    /**
     * Kept so unbind can detach the click listener from that view.
     */
    private View view2131296966;

    @UiThread
    public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_to_see, "field 'txtToSee' and method 'onOKClick'");
        target.txtToSee = Utils.castView(view, R.id.txt_to_see, "field 'txtToSee'", TextView.class);
        view2131296966 = view;
        // DebouncingOnClickListener drops rapid repeat taps before calling onOKClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOKClick(v);
            }
        });
        target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.txtToSee = null;
        target.linEmpty = null;

        view2131296966.setOnClickListener(null);
        view2131296966 = null;
    }
}
