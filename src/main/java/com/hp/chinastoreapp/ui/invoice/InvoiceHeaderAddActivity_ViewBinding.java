/*
 * Binds InvoiceHeaderAddActivity's toolbar views, radio group and view pager into its fields, and
 * clears them again, in the Butter Knife binding pattern. The constructor finds each view by id
 * under a root view and assigns it to the activity. unbind clears the stored target first and then
 * every field, so it may run only once per binding.
 */
package com.hp.chinastoreapp.ui.invoice;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.SetTouchScrollViewPager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class InvoiceHeaderAddActivity_ViewBinding implements Unbinder {
    private InvoiceHeaderAddActivity target;

    @UiThread
    public InvoiceHeaderAddActivity_ViewBinding(InvoiceHeaderAddActivity target) {
        // With only the activity, lookups start at its window's decor view, so every view is found
        // only once the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceHeaderAddActivity_ViewBinding(InvoiceHeaderAddActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing under the root or the view has
        // another type, and the quoted field name goes into that error.
        target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
        target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
        target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
        target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.invoiceRadioGroup = Utils.findRequiredViewAsType(source, R.id.invoiceRadioGroup, "field 'invoiceRadioGroup'", RadioGroup.class);
        // The field name and the layout id differ here: mainViewPager is filled from
        // add_invoice_viewPager.
        target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.add_invoice_viewPager, "field 'mainViewPager'", SetTouchScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceHeaderAddActivity target = this.target;
        // The target is the only marker of the bound state, so a second unbind fails here instead
        // of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to views of the layout it no longer
        // shows.
        target.btnLeft1 = null;
        target.txtTitle = null;
        target.txtRight1 = null;
        target.txtRight2 = null;
        target.btnRight1 = null;
        target.btnRight2 = null;
        target.toolbar = null;

        target. invoiceRadioGroup = null;
        target. mainViewPager= null;
    }
}
