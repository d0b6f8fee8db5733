/*
 * Connects GoodsPreOrderActivity's toolbar, address, payment, coupon, price, agreement and invoice
 * views to its fields and sends clicks on seven of them to one handler, onViewClick. Because every
 * listener calls the same method, onViewClick has to branch on the clicked view to know which row
 * was tapped. All lookups are required and run in one constructor pass, so the layout must contain
 * every ID listed, including the invoice rows. The seven clickable views are kept in private
 * fields so unbind, which may run only once, can detach their listeners after clearing the
 * activity's fields.
 */
package com.hp.chinastoreapp.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;

public class GoodsPreOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null and rejects a later call by checking it.
     */
    private GoodsPreOrderActivity target;

    /**
     * One private field per view given a click listener, so listeners can still be removed after
     * the matching activity fields are nulled.
     */
    private View linAddAddressView;
    private View linAddressView;
    private View linPayWayView;
    private View linCouponView;
    private View txtSubmitOrderView;
    private View linInvoiceView;
    private View linInvoiceAddressView;

    @UiThread
    public GoodsPreOrderActivity_ViewBinding(GoodsPreOrderActivity target) {
        // Uses the decor view as search root, which requires the content view to be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsPreOrderActivity_ViewBinding(final GoodsPreOrderActivity target, View source) {
        this.target = target;

        // Every toolbar view is required; a layout lacking any of these IDs, or holding a
        // different view class, makes binding throw IllegalStateException naming the field.
        target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
        target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
        target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
        target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        // The quoted description mentions both the field and onViewClick so a failed lookup
        // reports which binding needed the view.
        View view = Utils.findRequiredView(source, R.id.lin_add_address, "field 'linAddAddress' and method 'onViewClick'");
        target.linAddAddress = Utils.castView(view, R.id.lin_add_address, "field 'linAddAddress'", LinearLayout.class);
        linAddAddressView = view;
        // The debouncing wrapper ignores further taps until the main thread has handled the
        // current one, so a quick double tap on any of these rows calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        target.txtCusName = Utils.findRequiredViewAsType(source, R.id.txt_cus_name, "field 'txtCusName'", TextView.class);

        // Same handler as the add-address row; onViewClick receives this view and must distinguish
        // it by identity or ID.
        view = Utils.findRequiredView(source, R.id.lin_address, "field 'linAddress' and method 'onViewClick'");
        target.linAddress = Utils.castView(view, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
        linAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.lin_pay_way, "field 'linPayWay' and method 'onViewClick'");
        target.linPayWay = Utils.castView(view, R.id.lin_pay_way, "field 'linPayWay'", LinearLayout.class);
        linPayWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        target.linContainer = Utils.findRequiredViewAsType(source, R.id.lin_container, "field 'linContainer'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.lin_coupon, "field 'linCoupon' and method 'onViewClick'");
        target.linCoupon = Utils.castView(view, R.id.lin_coupon, "field 'linCoupon'", LinearLayout.class);
        linCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        // Bound as EditText rather than TextView, so the activity can read and edit its text; the
        // cast fails if the layout places a plain TextView at this ID.
        target.edtSaleManId = Utils.findRequiredViewAsType(source, R.id.edt_sale_man_id, "field 'edtSaleManId'", EditText.class);
        target.txtGoodsTotal = Utils.findRequiredViewAsType(source, R.id.txt_goods_total, "field 'txtGoodsTotal'", TextView.class);
        target.txtGoodsDeposit = Utils.findRequiredViewAsType(source, R.id.txt_goods_deposit, "field 'txtGoodsDeposit'", TextView.class);
        target.txtGoodsDiscountAmount = Utils.findRequiredViewAsType(source, R.id.txt_goods_discount_amount, "field 'txtGoodsDiscountAmount'", TextView.class);
        target.txtFare = Utils.findRequiredViewAsType(source, R.id.txt_fare, "field 'txtFare'", TextView.class);
        target.txtSumTotal = Utils.findRequiredViewAsType(source, R.id.txt_sum_total, "field 'txtSumTotal'", TextView.class);
        // Bound as CheckBox so the activity can query its checked state; no click listener is
        // attached here, so toggling it never calls onViewClick.
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);

        // The submit button uses the same onViewClick as the rows above, so submission is one
        // branch of that handler.
        view = Utils.findRequiredView(source, R.id.txt_submit_order, "field 'txtSubmitOrder' and method 'onViewClick'");
        target.txtSubmitOrder = Utils.castView(view, R.id.txt_submit_order, "field 'txtSubmitOrder'", TextView.class);
        txtSubmitOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        target.txtPayWay = Utils.findRequiredViewAsType(source, R.id.txt_pay_way, "field 'txtPayWay'", TextView.class);
        // Field name and resource ID differ here; error messages use the field name from the
        // quoted text, not the ID.
        target.recyclerInstructions = Utils.findRequiredViewAsType(source, R.id.recycler_view_instructions, "field 'recyclerInstructions'", RecyclerView.class);
        target.txtBankNotice = Utils.findRequiredViewAsType(source, R.id.txt_bank_notice, "field 'txtBankNotice'", TextView.class);
        target.txtCusPhone = Utils.findRequiredViewAsType(source, R.id.txt_cus_phone, "field 'txtCusPhone'", TextView.class);
        target.txtCusAddress = Utils.findRequiredViewAsType(source, R.id.txt_cus_address, "field 'txtCusAddress'", TextView.class);
        target.txtGoodsCoupon = Utils.findRequiredViewAsType(source, R.id.txt_goods_coupon, "field 'txtGoodsCoupon'", TextView.class);
        target.txtCouponMsg = Utils.findRequiredViewAsType(source, R.id.txt_coupon_msg, "field 'txtCouponMsg'", TextView.class);
        target.txtSumTotal1 = Utils.findRequiredViewAsType(source, R.id.txt_sum_total1, "field 'txtSumTotal1'", TextView.class);
        target.imgServicePhone = Utils.findRequiredViewAsType(source, R.id.img_service_phone, "field 'imgServicePhone'", ImageView.class);
        // Typed as BGABadgeImageView, an ImageView subclass from the badge library, so a plain
        // ImageView at this ID fails the cast.
        target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right_2, "field 'imgRight2'", BGABadgeImageView.class);

        // The ID is ll_invoice but the field is lin_invoice; the view is assigned without
        // castView, so the field accepts any View.
        view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'lin_invoice' and method 'onViewClick'");
        target.lin_invoice = view;
        linInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        target.txt_invoice_msg = Utils.findRequiredViewAsType(source, R.id.txt_invoice_msg, "field 'txt_invoice_msg'", TextView.class);

        // Handled like the invoice row: stored uncast, kept for unbind and wired to onViewClick.
        view = Utils.findRequiredView(source, R.id.ll_invoice_address, "field 'lin_invoice_address' and method 'onViewClick'");
        target.lin_invoice_address = view;
        linInvoiceAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        target.txt_invoice_address_msg = Utils.findRequiredViewAsType(source, R.id.txt_invoice_address_msg, "field 'txt_invoice_address_msg'", TextView.class);
        // Looked up with findRequiredView, not the typed variant, so only its presence is checked.
        target.rl_invoice_address = Utils.findRequiredView(source, R.id.rl_invoice_address, "field 'rl_invoice_address'");
        target.txt_bill_cus_name = Utils.findRequiredViewAsType(source, R.id.txt_bill_cus_name, "field 'txt_bill_cus_name'", TextView.class);
        target.txt_bill_cus_phone = Utils.findRequiredViewAsType(source, R.id.txt_bill_cus_phone, "field 'txt_bill_cus_phone'", TextView.class);
        target.txt_bill_cus_address = Utils.findRequiredViewAsType(source, R.id.txt_bill_cus_address, "field 'txt_bill_cus_address'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsPreOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call even if a step
        // below throws.
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree bound in the
        // constructor.
        target.btnLeft1 = null;
        target.txtTitle = null;
        target.txtRight1 = null;
        target.txtRight2 = null;
        target.btnRight1 = null;
        target.btnRight2 = null;
        target.toolbar = null;
        target.linAddAddress = null;
        target.txtCusName = null;
        target.linAddress = null;
        target.linPayWay = null;
        target.linContainer = null;
        target.linCoupon = null;
        target.edtSaleManId = null;
        target.txtGoodsTotal = null;
        target.txtGoodsDeposit = null;
        target.txtGoodsDiscountAmount = null;
        target.txtFare = null;
        target.txtSumTotal = null;
        target.cbAgreement = null;
        target.txtSubmitOrder = null;
        target.txtPayWay = null;
        target.recyclerInstructions = null;
        target.txtBankNotice = null;
        target.txtCusPhone = null;
        target.txtCusAddress = null;
        target.txtGoodsCoupon = null;
        target.txtCouponMsg = null;
        target.txtSumTotal1 = null;
        target.imgServicePhone = null;
        target.imgRight2 = null;
        target.lin_invoice = null;
        target.txt_invoice_msg = null;
        target.lin_invoice_address = null;
        target.txt_invoice_address_msg = null;
        target.rl_invoice_address = null;
        target.txt_bill_cus_name = null;
        target.txt_bill_cus_phone = null;
        target.txt_bill_cus_address = null;

        // Each anonymous listener captured target, so it is removed before the view reference is
        // dropped; otherwise the views would keep the activity reachable.
        linAddAddressView.setOnClickListener(null);
        linAddAddressView = null;
        linAddressView.setOnClickListener(null);
        linAddressView = null;
        linPayWayView.setOnClickListener(null);
        linPayWayView = null;
        linCouponView.setOnClickListener(null);
        linCouponView = null;
        txtSubmitOrderView.setOnClickListener(null);
        txtSubmitOrderView = null;
        // The two invoice rows get the same treatment even though their activity fields are plain
        // Views.
        linInvoiceView.setOnClickListener(null);
        linInvoiceView = null;
        linInvoiceAddressView.setOnClickListener(null);
        linInvoiceAddressView = null;
    }
}
