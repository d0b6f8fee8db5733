/*
 * Binds the suggestion row holder's grid, header and container views from its item view and clears
 * them on unbind. The holder's constructor calls ButterKnife.bind and then at once changes the
 * visibility of suggest and suggestText. These assignments must therefore complete first, or that
 * code would find null fields.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class ShopcartAdapter$ShopCartSuggestHolder_ViewBinding implements Unbinder {
  private ShopcartAdapter.ShopCartSuggestHolder target;

  @UiThread
  public ShopcartAdapter$ShopCartSuggestHolder_ViewBinding(
      ShopcartAdapter.ShopCartSuggestHolder target, View source) {
    this.target = target;

    target.suggestGridView = Utils.findRequiredViewAsType(source, R.id.suggest_grid_view, "field 'suggestGridView'", SuggestGridView.class);
    // suggest and lin_suggest are plain View fields, so only the presence of the id is checked,
    // not its class.
    target.suggest = Utils.findRequiredView(source, R.id.suggest, "field 'suggest'");
    target.suggestText = Utils.findRequiredViewAsType(source, R.id.suggestText, "field 'suggestText'", TextView.class);
    target.lin_suggest = Utils.findRequiredView(source, R.id.lin_suggest, "field 'lin_suggest'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopcartAdapter.ShopCartSuggestHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw "Bindings already cleared."
    this.target = null;

    target.suggestGridView = null;
    target.suggest = null;
    target.suggestText = null;
    target.lin_suggest = null;
  }
}
