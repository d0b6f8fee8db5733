package com.hp.chinastoreapp.ui.search;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires SearchResultActivity's view fields and click handlers in one pass; unbind() reverses both,
 * and an instance can be unbound only once.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View txtCancelView;

  private View txtSuggestView;

  private View linPriceView;

  private View linFilterView;

  private View btnResetView;

  private View btnDoneView;

  private View imgChangeView;

  /**
   * The activity form searches from the window's decor view, so every id below must be present in
   * the activity's inflated content.
   */
  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
    target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSearchBGTxt = Utils.findRequiredViewAsType(source, R.id.tv_search_rlt, "field 'mSearchBGTxt'", RelativeLayout.class);
    // The view is fetched as a plain View and cast afterwards, so one reference feeds both the
    // activity field and the listener registration.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'cancelClick'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelClick(clickedView);
      }
    });
    target.linResult = Utils.findRequiredViewAsType(source, R.id.lin_result, "field 'linResult'", LinearLayout.class);
    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
    target.suggestGridView = Utils.findRequiredViewAsType(source, R.id.suggest_grid_view, "field 'suggestGridView'", SuggestGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right_2, "field 'imgRight2'", BGABadgeImageView.class);
    target.linSuggest = Utils.findRequiredViewAsType(source, R.id.lin_suggest, "field 'linSuggest'", LinearLayout.class);
    // txt_suggest, lin_price and lin_filter all call filterClick, so that method has to tell them
    // apart by the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.txt_suggest, "field 'txtSuggest' and method 'filterClick'");
    target.txtSuggest = Utils.castView(view, R.id.txt_suggest, "field 'txtSuggest'", TextView.class);
    txtSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.filterClick(clickedView);
      }
    });
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.imgPriceUp = Utils.findRequiredViewAsType(source, R.id.img_price_up, "field 'imgPriceUp'", ImageView.class);
    target.imgPriceDown = Utils.findRequiredViewAsType(source, R.id.img_price_down, "field 'imgPriceDown'", ImageView.class);
    target.linPriceImg = Utils.findRequiredViewAsType(source, R.id.lin_price_img, "field 'linPriceImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_price, "field 'linPrice' and method 'filterClick'");
    target.linPrice = Utils.castView(view, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
    linPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.filterClick(clickedView);
      }
    });
    target.txtFilter = Utils.findRequiredViewAsType(source, R.id.txt_filter, "field 'txtFilter'", TextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_filter, "field 'linFilter' and method 'filterClick'");
    target.linFilter = Utils.castView(view, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
    linFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.filterClick(clickedView);
      }
    });
    target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter, "field 'recyclerViewFilter'", RecyclerView.class);
    // btn_reset and btn_done share onFilterBtnClick, so that handler likewise has to branch on the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onFilterBtnClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", TextView.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFilterBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onFilterBtnClick'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", TextView.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFilterBtnClick(clickedView);
      }
    });
    target.linRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    target.drawlayout = Utils.findRequiredViewAsType(source, R.id.drawlayout, "field 'drawlayout'", DrawerLayout.class);
    // imgChange is the only view routed to changeViewClick.
    view = Utils.findRequiredView(source, R.id.img_change, "field 'imgChange' and method 'changeViewClick'");
    target.imgChange = Utils.castView(view, R.id.img_change, "field 'imgChange'", ImageView.class);
    imgChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeViewClick(clickedView);
      }
    });
    target.linShaixuan = Utils.findRequiredViewAsType(source, R.id.lin_shaixuan, "field 'linShaixuan'", LinearLayout.class);
    target.linSearching = Utils.findRequiredViewAsType(source, R.id.lin_searching, "field 'linSearching'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a second unbind() throws IllegalStateException
    // instead of touching the views again.
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later access through
    // them gives a NullPointerException.
    target.edtSearch = null;
    target.recyclerView = null;
    target.btnLeft1 = null;
    target.txtTitle = null;
    target.txtRight1 = null;
    target.txtRight2 = null;
    target.btnRight1 = null;
    target.btnRight2 = null;
    target.toolbar = null;
    target.mSearchBGTxt = null;
    target.txtCancel = null;
    target.linResult = null;
    target.linEmpty = null;
    target.suggestGridView = null;
    target.scrollView = null;
    target.imgRight2 = null;
    target.linSuggest = null;
    target.txtSuggest = null;
    target.txtPrice = null;
    target.imgPriceUp = null;
    target.imgPriceDown = null;
    target.linPriceImg = null;
    target.linPrice = null;
    target.txtFilter = null;
    target.imgFilter = null;
    target.linFilter = null;
    target.recyclerViewFilter = null;
    target.btnReset = null;
    target.btnDone = null;
    target.linRight = null;
    target.drawlayout = null;
    target.imgChange = null;
    target.linShaixuan = null;
    target.linSearching = null;

    // Each anonymous DebouncingOnClickListener holds the activity, so the listeners are removed as well. The
    // saved View fields are the only handle to those views here, since the activity fields above
    // are already null.
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtSuggestView.setOnClickListener(null);
    txtSuggestView = null;
    linPriceView.setOnClickListener(null);
    linPriceView = null;
    linFilterView.setOnClickListener(null);
    linFilterView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    imgChangeView.setOnClickListener(null);
    imgChangeView = null;
  }
}
