/*
 * Wires InvoiceMailingAddressActivity's views through Butter Knife. The constructor fills the
 * activity's fields from lookups under a root view, and for five clickable views sets listeners
 * that forward to the activity's onBtnClick. Each clickable view is also kept in a private field,
 * so unbind can detach its listener after the activity fields are nulled. Three of these also fill
 * activity fields, while management account and unsubscribe are click-only. unbind clears the
 * target first, so it can run only once.
 */
package com.hp.chinastoreapp.ui.invoice;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoiceMailingAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    private InvoiceMailingAddressActivity target;

    /**
     * These references stay here apart from the activity's own fields, so unbind can still reach
     * every clickable view to remove its listener.
     */
    private View linAboutView;
    private View linAgreementView;
    private View btnLogoutView;
    private View linManagementAccountView;
    private View btnUnsubscribeView;

    @UiThread
    public InvoiceMailingAddressActivity_ViewBinding(InvoiceMailingAddressActivity target) {
        // Lookups start at the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceMailingAddressActivity_ViewBinding(InvoiceMailingAddressActivity target, View source) {
        this.target = target;

        // Reused as scratch for each clickable view, and its value is copied into that view's
        // private field before the next lookup.
        View view;
        target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
        target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
        target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
        target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txtUser'", TextView.class);
        // The description names both the field and the click method, so the missing-view error
        // names both uses of this id.
        view = Utils.findRequiredView(source, R.id.lin_about, "field 'linAbout' and method 'onBtnClick'");
        // castView checks that the found view is a LinearLayout and throws if it is another type.
        target.linAbout = Utils.castView(view, R.id.lin_about, "field 'linAbout'", LinearLayout.class);
        linAboutView = view;
        // Butter Knife's debouncing listener ignores a click that arrives before the main thread
        // re-enables clicks, so a quick double tap calls onBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The listener holds the constructor's target parameter, not this.target, so it
                // would keep calling the activity after unbind if it were left attached.
                target.onBtnClick(clickedView);
            }
        });
        target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_agreement, "field 'linAgreement' and method 'onBtnClick'");
        target.linAgreement = Utils.castView(view, R.id.lin_agreement, "field 'linAgreement'", LinearLayout.class);
        linAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
        // The field is textVersion while the id is txt_version, so the field and id names differ.
        target.textVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'textVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onBtnClick'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
        btnLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
        // No activity field takes this view; the description names only the method, and the view
        // is kept just for listener removal.
        view = Utils.findRequiredView(source, R.id.lin_management_account, "method 'onBtnClick'");
        linManagementAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
        // Like management account, unsubscribe is a click-only binding, with its view kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_unsubscribe, "method 'onBtnClick'");
        btnUnsubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceMailingAddressActivity target = this.target;
        // The target check comes before any field is touched, so a second unbind throws without
        // nulling anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to views of the bound layout.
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

        // Each anonymous listener holds the activity, so removing it here stops clicks reaching a
        // finished activity; this runs after the fields are nulled because the views are reached
        // through this binding's own fields.
        linAboutView.setOnClickListener(null);
        linAboutView = null;
        linAgreementView.setOnClickListener(null);
        linAgreementView = null;
        btnLogoutView.setOnClickListener(null);
        btnLogoutView = null;
        linManagementAccountView.setOnClickListener(null);
        linManagementAccountView = null;
        btnUnsubscribeView.setOnClickListener(null);
        btnUnsubscribeView = null;
    }
}
