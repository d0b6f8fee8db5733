/*
 * ButterKnife view binding for CouponActivity. The constructor looks up each bound view by id in
 * the source view, casts it to the field's declared type and stores it on the activity. It also
 * attaches debounced click listeners that call onViewClicked for btn_left_1 and onOKClick for
 * btn_ok. unbind reverses this by nulling every field and removing both listeners; a second call
 * throws.
 */
package com.hp.chinastoreapp.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CouponActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a repeated unbind.
   */
  private CouponActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View btnLeft1View;

  private View btnOkView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Uses the window's decor view as the source, so ids are found anywhere in the activity's
    // layout, including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_left_1, "field 'btnLeft1' and method 'onViewClicked'");
    target.btnLeft1 = Utils.castView(view, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    btnLeft1View = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
    target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.txtUseCoupon = Utils.findRequiredViewAsType(source, R.id.txt_use_coupon, "field 'txtUseCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOKClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOKClick(clickedView);
      }
    });
    // btnLayout and searchLayout are declared as plain View, so they are looked up without a cast.
    target.btnLayout = Utils.findRequiredView(source, R.id.btnLayout, "field 'btnLayout'");
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right_2, "field 'imgRight2'", BGABadgeImageView.class);
    target.searchLayout = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout'");
    target.edt_duihua = Utils.findRequiredViewAsType(source, R.id.edt_duihua, "field 'edt_duihua'", EditText.class);
    target.btn_duihuan = Utils.findRequiredViewAsType(source, R.id.btn_duihuan, "field 'btn_duihuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // Guards against a double unbind, since the fields and listeners have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft1 = null;
    target.txtTitle = null;
    target.txtRight1 = null;
    target.txtRight2 = null;
    target.btnRight1 = null;
    target.btnRight2 = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.txtUseCoupon = null;
    target.btnOk = null;
    target.btnLayout = null;
    target.llEmptyView = null;
    target.imgRight2 = null;
    target.searchLayout = null;
    target.edt_duihua = null;
    target.btn_duihuan = null;

    // Removing the listeners drops their captured reference to the activity.
    btnLeft1View.setOnClickListener(null);
    btnLeft1View = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
