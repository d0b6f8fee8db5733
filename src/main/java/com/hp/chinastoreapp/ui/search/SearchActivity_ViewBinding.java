/*
 * Connects SearchActivity's fields and click handlers to views found in its window, and
 * disconnects them on unbind. The constructor finds each required view by id, casts it to its
 * field's type and stores it on the activity. The two clear buttons forward clicks to clearClick
 * and the search bar forwards them to searchClick, each through a debounced listener that passes
 * on the clicked view. unbind clears every field and listener and throws if it is called again.
 */
package com.hp.chinastoreapp.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The three stored views are exactly those given listeners, so unbind can detach them directly.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewBtnHistoryClear;

  private View viewBtnBrowseClear;

  private View viewTvSearchRlt;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, which requires the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a missing id or a view of the wrong class throws at once.
    // The layout must therefore contain all of these ids.
    target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
    target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.idFlowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_history, "field 'idFlowlayoutHistory'", TagFlowLayout.class);
    // Both clear buttons call the same clearClick. Forwarding p0 is what lets it tell them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.btn_history_clear, "field 'btnHistoryClear' and method 'clearClick'");
    target.btnHistoryClear = Utils.castView(view, R.id.btn_history_clear, "field 'btnHistoryClear'", TextView.class);
    viewBtnHistoryClear = view;
    // A debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // double tap clears or navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_browse_clear, "field 'btnBrowseClear' and method 'clearClick'");
    target.btnBrowseClear = Utils.castView(view, R.id.btn_browse_clear, "field 'btnBrowseClear'", TextView.class);
    viewBtnBrowseClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick(p0);
      }
    });
    // searchClick receives the clicked view but does not use it.
    view = Utils.findRequiredView(source, R.id.tv_search_rlt, "field 'tvSearchRlt' and method 'searchClick'");
    target.tvSearchRlt = Utils.castView(view, R.id.tv_search_rlt, "field 'tvSearchRlt'", RelativeLayout.class);
    viewTvSearchRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick(p0);
      }
    });
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right_2, "field 'imgRight2'", BGABadgeImageView.class);
    target.linHistory = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'linHistory'", LinearLayout.class);
    target.linBrowse = Utils.findRequiredViewAsType(source, R.id.lin_browse, "field 'linBrowse'", LinearLayout.class);
    // line is bound as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Nulling target after this check makes any second unbind fail here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft1 = null;
    target.txtTitle = null;
    target.txtRight1 = null;
    target.txtRight2 = null;
    target.btnRight1 = null;
    target.btnRight2 = null;
    target.toolbar = null;
    target.edtSearch = null;
    target.recyclerView = null;
    target.mFlowLayout = null;
    target.idFlowlayoutHistory = null;
    target.btnHistoryClear = null;
    target.btnBrowseClear = null;
    target.tvSearchRlt = null;
    target.imgRight2 = null;
    target.linHistory = null;
    target.linBrowse = null;
    target.line = null;

    // Each listener captures the final target, so removing them stops the views from keeping the
    // activity reachable.
    viewBtnHistoryClear.setOnClickListener(null);
    viewBtnHistoryClear = null;
    viewBtnBrowseClear.setOnClickListener(null);
    viewBtnBrowseClear = null;
    viewTvSearchRlt.setOnClickListener(null);
    viewTvSearchRlt = null;
  }
}
