package com.hp.chinastoreapp.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.SetTouchScrollViewPager;

import k.i_2;
import k.t0_2;

import u2.d_2;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @t0_2
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Binds against the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @t0_2
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.tl2 = d_2.g(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.toolbar = d_2.g(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainViewPager = d_2.g(source, R.id.main_viewPager, "field 'mainViewPager'", SetTouchScrollViewPager.class);
  }

  @Override
  @i_2
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.toolbar = null;
    target.mainViewPager = null;
  }
}
