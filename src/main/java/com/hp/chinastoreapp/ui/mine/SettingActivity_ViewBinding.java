/*
 * Connects SettingActivity to its layout. The constructor looks up each view by id under the given
 * root and assigns it to the matching activity field. Each of the ten clickable views also gets a
 * DebouncingOnClickListener and is kept in a private field. Every listener except the one on
 * img_service_phone forwards the clicked view to onBtnClick, which selects the action by id.
 * unbind clears the activity fields, removes each listener and drops the stored views, and may be
 * called only once.
 */
package com.hp.chinastoreapp.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private SettingActivity target;

  /**
   * Each of these view fields holds one clickable view so unbind can remove its listener; they are
   * assigned once, in the constructor.
   */
  private View view2131296588;

  private View view2131296591;

  private View view2131296364;

  private View view2131296550;

  private View view2131296621;

  private View view2131296614;

  private View view2131296617;

  private View view2131296640;

  private View view2131296620;

  private View view2131296379;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Resolves views under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click listener only fill the field. findRequiredViewAsType throws
    // IllegalStateException with the given description when the id is missing or the view is not
    // the expected type. btn_left_1 is bound only as a field, so this class gives it no click
    // handler.
    target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
    target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txtUser'", TextView.class);
    // The view is fetched once so it can serve both as the field, after castView checks its type,
    // and as the listener's host.
    view = Utils.findRequiredView(source, R.id.lin_about, "field 'linAbout' and method 'onBtnClick'");
    target.linAbout = Utils.castView(view, R.id.lin_about, "field 'linAbout'", LinearLayout.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, so onBtnClick's switch can tell lin_about from the other
        // rows sharing this handler.
        target.onBtnClick(p0);
      }
    });
    target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_agreement, "field 'linAgreement' and method 'onBtnClick'");
    target.linAgreement = Utils.castView(view, R.id.lin_agreement, "field 'linAgreement'", LinearLayout.class);
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'textVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onBtnClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // This view has no field in the activity, only a handler, so only the listener holder is set.
    view = Utils.findRequiredView(source, R.id.img_service_phone, "method 'onViewClicked'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onViewClicked with no argument, since that handler takes none.
        target.onViewClicked();
      }
    });
    // The remaining rows have handlers but no activity field; they still must exist in the layout
    // or findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.lin_management_auto, "method 'onBtnClick'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_help, "method 'onBtnClick'");
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_hotline, "method 'onBtnClick'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wjx, "method 'onBtnClick'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_management_account, "method 'onBtnClick'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unsubscribe, "method 'onBtnClick'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a repeated call instead of failing later on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.btnLeft1 = null;
    target.txtTitle = null;
    target.txtRight1 = null;
    target.txtRight2 = null;
    target.btnRight1 = null;
    target.btnRight2 = null;
    target.toolbar = null;
    target.txtUser = null;
    target.linAbout = null;
    target.txtCoupon = null;
    target.linAgreement = null;
    target.textVersion = null;
    target.btnLogout = null;

    // Removing each listener also drops that anonymous listener's reference to the activity.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
  }
}
