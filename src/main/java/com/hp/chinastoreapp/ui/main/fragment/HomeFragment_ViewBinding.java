/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target. It also attaches debounced click
 * listeners to btn_search and searchTxt, and both call the same btnSearch method. unbind may run
 * only once: it nulls every bound field, removes both listeners and throws if the bindings were
 * already cleared.
 */
package com.hp.chinastoreapp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.HintView;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Views that have click listeners are kept in these fields only so that unbind can detach the
   * listeners.
   */
  private View view2131296374;

  private View view2131296766;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and its
    // message names the field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // btn_search is both a field and a click source. It is looked up once as a plain View, cast
    // for the field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'btnSearch'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    view2131296374 = view;
    // The debouncing listener drops a second tap that follows the first too closely, so btnSearch
    // is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSearch(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.homeCategory = Utils.findRequiredViewAsType(source, R.id.homeCategory, "field 'homeCategory'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'banner'", Banner.class);
    target.homeHeadBg = Utils.findRequiredViewAsType(source, R.id.headBg, "field 'homeHeadBg'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.txt_manage = Utils.findRequiredViewAsType(source, R.id.txt_manage, "field 'txt_manage'", TextView.class);
    target.videoImage = Utils.findRequiredViewAsType(source, R.id.videoImage, "field 'videoImage'", ImageView.class);
    target.aboutTxt = Utils.findRequiredViewAsType(source, R.id.aboutTxt, "field 'aboutTxt'", TextView.class);
    // aboutView is bound without a cast, so any View subclass satisfies it.
    target.aboutView = Utils.findRequiredView(source, R.id.aboutView, "field 'aboutView'");
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.videoPlay, "field 'videoPlay'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.header_searchLayout = Utils.findRequiredViewAsType(source, R.id.header_searchLayout, "field 'header_searchLayout'", Space.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hintView, "field 'hintView'", HintView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // searchTxt is bound only for its click, not stored in a field, so only this reference keeps
    // it reachable.
    view = Utils.findRequiredView(source, R.id.searchTxt, "method 'btnSearch'");
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.btnSearch = null;
    target.recyclerView = null;
    target.homeCategory = null;
    target.banner = null;
    target.homeHeadBg = null;
    target.videoView = null;
    target.txt_manage = null;
    target.videoImage = null;
    target.aboutTxt = null;
    target.aboutView = null;
    target.videoPlay = null;
    target.searchLayout = null;
    target.header_searchLayout = null;
    target.space = null;
    target.refreshLayout = null;
    target.hintView = null;
    target.content = null;

    // Removing the listeners stops the views from calling btnSearch on a fragment whose bindings
    // were cleared.
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
  }
}
