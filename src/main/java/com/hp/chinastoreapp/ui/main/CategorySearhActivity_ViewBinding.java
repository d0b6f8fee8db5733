/*
 * Looks up the search screen's views in a given root, stores them in the activity's fields, and
 * wires click handlers on seven of them; unbind reverses all of it. The one-argument constructor
 * passes the window's decor view to the two-argument one as the root, so the activity's content
 * must be set before binding. Views that carry a listener are also kept in the bound fields here,
 * because unbind needs them to detach listeners after the activity's own fields are cleared. A
 * second call to unbind throws, since the first call nulls the target.
 */
package com.hp.chinastoreapp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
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

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.HintView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CategorySearhActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null as the sign that the
   * bindings are already gone.
   */
  private CategorySearhActivity target;

  /**
   * Each bound field holds the same view as the matching activity field, kept so unbind can still
   * reach it to remove its listener.
   */
  private View boundEdtSearch;
  private View boundLinCategory;
  private View boundTxtSuggest;
  private View boundLinPrice;
  private View boundLinFilter;
  private View boundBtnReset;
  private View boundBtnDone;

  @UiThread
  public CategorySearhActivity_ViewBinding(CategorySearhActivity target) {
    // Uses the whole decor view as the search root, so an id anywhere in the window, toolbar and
    // drawer included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    CategorySearhActivity target = this.target;
    // Guards against a double unbind: the second call finds target null and throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft1 = null;
    target.edtSearch = null;
    target.btnRight2 = null;
    target.toolbar = null;
    target.txtCategory = null;
    target.imgCategoryDown = null;
    target.linCategory = null;
    target.txtSuggest = null;
    target.txtPrice = null;
    target.imgPriceUp = null;
    target.imgPriceDown = null;
    target.linPriceImg = null;
    target.linPrice = null;
    target.txtFilter = null;
    target.imgFilter = null;
    target.linFilter = null;
    target.recyclerView = null;
    target.recyclerViewCategory = null;
    target.recyclerViewFilter = null;
    target.btnReset = null;
    target.btnDone = null;
    target.linRight = null;
    target.drawlayout = null;
    target.hintView = null;
    target.hintViewCategory = null;
    target.relCategory = null;

    // Listeners are removed as well as references dropped, so a click arriving after unbind no
    // longer calls into the activity.
    boundEdtSearch.setOnClickListener(null);
    boundEdtSearch = null;
    boundLinCategory.setOnClickListener(null);
    boundLinCategory = null;
    boundTxtSuggest.setOnClickListener(null);
    boundTxtSuggest = null;
    boundLinPrice.setOnClickListener(null);
    boundLinPrice = null;
    boundLinFilter.setOnClickListener(null);
    boundLinFilter = null;
    boundBtnReset.setOnClickListener(null);
    boundBtnReset = null;
    boundBtnDone.setOnClickListener(null);
    boundBtnDone = null;
  }

  @UiThread
  public CategorySearhActivity_ViewBinding(CategorySearhActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source. The typed lookups also throw
    // if the view is not of the stated class, and the quoted text names the field in that error.
    target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'btnSearch'");
    target.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", TextView.class);
    boundEdtSearch = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread has
    // run again, so a fast double tap opens the search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor argument, not the field, so the activity stays
        // reachable from this view until unbind removes the listener.
        target.btnSearch(v);
      }
    });
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txtCategory'", TextView.class);
    target.imgCategoryDown = Utils.findRequiredViewAsType(source, R.id.img_category_down, "field 'imgCategoryDown'", ImageView.class);
    // linCategory, txtSuggest, linPrice and linFilter all route to filterClick, so that method
    // must tell them apart by the View it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.lin_category, "field 'linCategory' and method 'filterClick'");
    target.linCategory = Utils.castView(view, R.id.lin_category, "field 'linCategory'", LinearLayout.class);
    boundLinCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_suggest, "field 'txtSuggest' and method 'filterClick'");
    target.txtSuggest = Utils.castView(view, R.id.txt_suggest, "field 'txtSuggest'", TextView.class);
    boundTxtSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterClick(v);
      }
    });
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.imgPriceUp = Utils.findRequiredViewAsType(source, R.id.img_price_up, "field 'imgPriceUp'", ImageView.class);
    target.imgPriceDown = Utils.findRequiredViewAsType(source, R.id.img_price_down, "field 'imgPriceDown'", ImageView.class);
    target.linPriceImg = Utils.findRequiredViewAsType(source, R.id.lin_price_img, "field 'linPriceImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_price, "field 'linPrice' and method 'filterClick'");
    target.linPrice = Utils.castView(view, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
    boundLinPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterClick(v);
      }
    });
    target.txtFilter = Utils.findRequiredViewAsType(source, R.id.txt_filter, "field 'txtFilter'", TextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_filter, "field 'linFilter' and method 'filterClick'");
    target.linFilter = Utils.castView(view, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
    boundLinFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterClick(v);
      }
    });
    // recyclerView must be an XRecyclerView, while the category and filter lists need only be
    // plain RecyclerViews; a mismatch in the layout fails here with a cast error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'recyclerViewCategory'", RecyclerView.class);
    target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter, "field 'recyclerViewFilter'", RecyclerView.class);
    // Reset and Done share onFilterBtnClick in the same way and are told apart by the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onFilterBtnClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", TextView.class);
    boundBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onFilterBtnClick'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", TextView.class);
    boundBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterBtnClick(v);
      }
    });
    target.linRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    // The remaining drawer, hint and category container views get no listeners, so unbind only
    // nulls them.
    target.drawlayout = Utils.findRequiredViewAsType(source, R.id.drawlayout, "field 'drawlayout'", DrawerLayout.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hintView, "field 'hintView'", HintView.class);
    target.hintViewCategory = Utils.findRequiredViewAsType(source, R.id.hintViewCategory, "field 'hintViewCategory'", HintView.class);
    target.relCategory = Utils.findRequiredViewAsType(source, R.id.rel_category, "field 'relCategory'", RelativeLayout.class);
  }
}
