/*
 * Fills and clears the grid field of a TabelView for ButterKnife. The one-argument constructor
 * uses the view itself as the search root.
 */
package com.hp.chinastoreapp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;

public class TabelView_ViewBinding implements Unbinder {
    private TabelView target;

    @UiThread
    public TabelView_ViewBinding(TabelView target) {
        this(target, target);
    }

    @UiThread
    public TabelView_ViewBinding(TabelView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
        target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabelView target = this.target;
        // unbind works once; calling it a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.grid = null;
    }
}
