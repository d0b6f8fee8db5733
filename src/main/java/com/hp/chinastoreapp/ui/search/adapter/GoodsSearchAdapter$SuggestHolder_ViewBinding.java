package com.hp.chinastoreapp.ui.search.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;

import k.i_2;
import k.t0_2;

import u2.d_2;

/**
 * Fills SuggestHolder's grid field from source by its id.
 */
public class GoodsSearchAdapter$SuggestHolder_ViewBinding implements Unbinder {
    private GoodsSearchAdapter.SuggestHolder target;

    @t0_2
    public GoodsSearchAdapter$SuggestHolder_ViewBinding(GoodsSearchAdapter.SuggestHolder target,
            View source) {
        this.target = target;

        target.suggestGridView = d_2.g(source, R.id.suggest_grid_view, "field 'suggestGridView'", SuggestGridView.class);
    }

    @Override
    @i_2
    public void unbind() {
        GoodsSearchAdapter.SuggestHolder target = this.target;
        // Unbinding is allowed once; after that, target is null and a further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.suggestGridView = null;
    }
}
