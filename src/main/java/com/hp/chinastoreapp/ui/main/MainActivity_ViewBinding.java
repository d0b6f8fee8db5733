/*
 * Binds MainActivity's three view fields by ID from a source view, which defaults to the window's
 * decor view, and sets them back to null on unbind.
 */
package com.hp.chinastoreapp.ui.main;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.SetTouchScrollViewPager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Required lookups, so a missing view or one of another type fails here instead of leaving a
    // null field.
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mainViewPager'", SetTouchScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled just below, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainViewPager = null;
    target.mTabLayout = null;
    target.mainLayout = null;
  }
}
