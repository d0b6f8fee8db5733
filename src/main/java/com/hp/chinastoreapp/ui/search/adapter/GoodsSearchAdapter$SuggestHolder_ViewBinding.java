/*
 * Resolves the single SuggestGridView of a recommendation row into a SuggestHolder when
 * ButterKnife.bind runs. It clears the field again in unbind, which may be called once per
 * binding.
 */
package com.hp.chinastoreapp.ui.search.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class GoodsSearchAdapter$SuggestHolder_ViewBinding implements Unbinder {
    private GoodsSearchAdapter.SuggestHolder target;

    @UiThread
    public GoodsSearchAdapter$SuggestHolder_ViewBinding(GoodsSearchAdapter.SuggestHolder target,
            View source) {
        this.target = target;

        // Throws at construction if the row layout has no view with this id or that view is not a
        // SuggestGridView.
        target.suggestGridView = Utils.findRequiredViewAsType(source, R.id.suggest_grid_view, "field 'suggestGridView'", SuggestGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsSearchAdapter.SuggestHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.suggestGridView = null;
    }
}
