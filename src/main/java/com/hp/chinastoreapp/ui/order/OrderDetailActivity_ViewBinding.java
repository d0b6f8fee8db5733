/*
 * Binds an OrderDetailActivity to the views of its order-detail layout and releases them again,
 * using ButterKnife helpers. The constructor fills dozens of activity fields by resource id under
 * a root view. It also gives the cancel, pay and reorder buttons debounced click listeners that
 * all call the activity's single onViewClick with the tapped view. unbind, allowed once after
 * construction, nulls every bound field and then removes those three listeners.
 */
package com.hp.chinastoreapp.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    /**
     * The three views that carry listeners are held here because unbind nulls the matching
     * activity fields before it detaches the listeners.
     */
    private View btnCancelOrderView;
    private View btnToPayView;
    private View btnReorderView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // This form searches from the activity window's decor view, which holds the layout only
        // after the activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it, so the views keep
     * the activity reachable until unbind removes those listeners.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so the raw reference can
        // also be stored for unbind.
        View view;
        // Each findRequiredViewAsType call looks up an id and throws IllegalStateException naming
        // the quoted field if the id is absent or the view is not of the given class. A failure
        // stops the constructor with earlier fields already assigned.
        target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
        target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
        target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
        target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
        // The field expects android.support.v7.widget.Toolbar, so a platform Toolbar at this id
        // would fail the type check.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtWaitPayTopMsg = Utils.findRequiredViewAsType(source, R.id.txt_wait_pay_top_msg, "field 'txtWaitPayTopMsg'", TextView.class);
        target.imgOrderStatus = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'imgOrderStatus'", ImageView.class);
        target.linOrderCancel = Utils.findRequiredViewAsType(source, R.id.lin_order_cancel, "field 'linOrderCancel'", LinearLayout.class);
        target.linAllOrders = Utils.findRequiredViewAsType(source, R.id.lin_all_orders, "field 'linAllOrders'", LinearLayout.class);
        target.imgOrderLocation = Utils.findRequiredViewAsType(source, R.id.img_order_location, "field 'imgOrderLocation'", ImageView.class);
        target.txtCusName = Utils.findRequiredViewAsType(source, R.id.txt_cus_name, "field 'txtCusName'", TextView.class);
        target.txtCusPhone = Utils.findRequiredViewAsType(source, R.id.txt_cus_phone, "field 'txtCusPhone'", TextView.class);
        target.txtCusAddress = Utils.findRequiredViewAsType(source, R.id.txt_cus_address, "field 'txtCusAddress'", TextView.class);
        target.linContainerOrder = Utils.findRequiredViewAsType(source, R.id.lin_container_order, "field 'linContainerOrder'", LinearLayout.class);
        target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
        target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
        target.txtPayWay = Utils.findRequiredViewAsType(source, R.id.txt_pay_way, "field 'txtPayWay'", TextView.class);
        target.txtSendWay = Utils.findRequiredViewAsType(source, R.id.txt_send_way, "field 'txtSendWay'", TextView.class);
        target.llBillTitle = Utils.findRequiredViewAsType(source, R.id.ll_bill_title, "field 'llBillTitle'", LinearLayout.class);
        target.txtBillType = Utils.findRequiredViewAsType(source, R.id.txt_bill_type, "field 'txtBillType'", TextView.class);
        target.txtBillTitle = Utils.findRequiredViewAsType(source, R.id.txt_bill_title, "field 'txtBillTitle'", TextView.class);
        target.txtBillContent = Utils.findRequiredViewAsType(source, R.id.txt_bill_content, "field 'txtBillContent'", TextView.class);
        target.llCompanyTaxid = Utils.findRequiredViewAsType(source, R.id.ll_company_taxid, "field 'llCompanyTaxid'", LinearLayout.class);
        target.txtCompanyTaxid = Utils.findRequiredViewAsType(source, R.id.txt_company_taxid, "field 'txtCompanyTaxid'", TextView.class);
        // Every id from here through the express and price fields is looked up as required, none
        // as optional, so each must be present in the inflated layout.
        target.linBillZzs = Utils.findRequiredViewAsType(source, R.id.lin_bill_zzs, "field 'linBillZzs'", LinearLayout.class);
        target.txtBillZzsComName = Utils.findRequiredViewAsType(source, R.id.txt_bill_zzs_com_name, "field 'txtBillZzsComName'", TextView.class);
        target.txtBillZzsComId = Utils.findRequiredViewAsType(source, R.id.txt_bill_zzs_com_id, "field 'txtBillZzsComId'", TextView.class);
        target.txtBillZzsRegAddress = Utils.findRequiredViewAsType(source, R.id.txt_bill_zzs_reg_address, "field 'txtBillZzsRegAddress'", TextView.class);
        target.txtBillZzsRegPhone = Utils.findRequiredViewAsType(source, R.id.txt_bill_zzs_reg_phone, "field 'txtBillZzsRegPhone'", TextView.class);
        target.txtBillZzsBankName = Utils.findRequiredViewAsType(source, R.id.txt_bill_zzs_bank_name, "field 'txtBillZzsBankName'", TextView.class);
        target.txtBillZzsBankAccount = Utils.findRequiredViewAsType(source, R.id.txt_bill_zzs_bank_account, "field 'txtBillZzsBankAccount'", TextView.class);
        target.txtBillZzsReceiverName = Utils.findRequiredViewAsType(source, R.id.txt_bill_zzs_receiver_name, "field 'txtBillZzsReceiverName'", TextView.class);
        target.txtBillZzsReceiverPhone = Utils.findRequiredViewAsType(source, R.id.txt_bill_zzs_receiver_phone, "field 'txtBillZzsReceiverPhone'", TextView.class);
        target.txtBillZzsReceiverAddress = Utils.findRequiredViewAsType(source, R.id.txt_bill_zzs_receiver_address, "field 'txtBillZzsReceiverAddress'", TextView.class);
        target.llExpressPaper = Utils.findRequiredViewAsType(source, R.id.ll_express_paper, "field 'llExpressPaper'", LinearLayout.class);
        target.txtBillExpressName = Utils.findRequiredViewAsType(source, R.id.txt_bill_express_name, "field 'txtBillExpressName'", TextView.class);
        target.txtBillExpressNumber = Utils.findRequiredViewAsType(source, R.id.txt_bill_express_number, "field 'txtBillExpressNumber'", TextView.class);
        target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
        target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", TextView.class);
        target.txtShipMoney = Utils.findRequiredViewAsType(source, R.id.txt_ship_money, "field 'txtShipMoney'", TextView.class);
        target.txtDue = Utils.findRequiredViewAsType(source, R.id.txt_due, "field 'txtDue'", TextView.class);
        target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
        // The action buttons use findRequiredView plus castView instead of one call, so the
        // untyped View can be saved in a field and given a listener. castView throws if the view
        // is not a TextView.
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onViewClick'");
        target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", TextView.class);
        btnCancelOrderView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one is released
        // by a post to the main thread, so a fast double tap runs the handler once. Its enabled
        // flag is shared by all such listeners, so a near-simultaneous tap on another bound button
        // is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Pay goes to the same onViewClick as cancel and reorder, and each call passes the tapped
        // view as its argument.
        view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClick'");
        target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", TextView.class);
        btnToPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.linOperate = Utils.findRequiredViewAsType(source, R.id.lin_operate, "field 'linOperate'", LinearLayout.class);
        target.txtCancelReason = Utils.findRequiredViewAsType(source, R.id.txt_cancel_reason, "field 'txtCancelReason'", TextView.class);
        // viewLine uses the untyped findRequiredView, so any View class at this id is accepted
        // without a cast check.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.btn_reorder, "field 'btnReorder' and method 'onViewClick'");
        target.btnReorder = Utils.castView(view, R.id.btn_reorder, "field 'btnReorder'", TextView.class);
        btnReorderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // imgRight2 must be a BGABadgeImageView from the badge library, and a plain ImageView at
        // this id would fail the type check.
        target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right_2, "field 'imgRight2'", BGABadgeImageView.class);
        target.txtCancelOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_cancel_order_time, "field 'txtCancelOrderTime'", TextView.class);
        target.linCancelTime = Utils.findRequiredViewAsType(source, R.id.lin_cancel_time, "field 'linCancelTime'", LinearLayout.class);
        // The field name recyclerInstructions differs from its id recycler_view_instructions, so
        // renaming either side means changing this line.
        target.recyclerInstructions = Utils.findRequiredViewAsType(source, R.id.recycler_view_instructions, "field 'recyclerInstructions'", RecyclerView.class);
        target.txtBankNotice = Utils.findRequiredViewAsType(source, R.id.txt_bank_notice, "field 'txtBankNotice'", TextView.class);
        target.llBillElectronicInvoice = Utils.findRequiredViewAsType(source, R.id.ll_bill_electronic_invoice, "field 'llBillElectronicInvoice'", LinearLayout.class);
        // All three listeners are already attached by now, so a failure in these last lookups
        // leaves them attached while the constructor throws and no unbinder reaches the caller.
        target.listBillUrls = Utils.findRequiredViewAsType(source, R.id.list_bill_urls, "field 'listBillUrls'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local before the field is nulled, so the clears below still reach
        // the activity while any repeat call sees null and throws.
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views, so activity code that reads these fields
        // after unbind sees null.
        target.btnLeft1 = null;
        target.txtTitle = null;
        target.txtRight1 = null;
        target.txtRight2 = null;
        target.btnRight1 = null;
        target.btnRight2 = null;
        target.toolbar = null;
        target.txtWaitPayTopMsg = null;
        target.imgOrderStatus = null;
        target.linOrderCancel = null;
        target.linAllOrders = null;
        target.imgOrderLocation = null;
        target.txtCusName = null;
        target.txtCusPhone = null;
        target.txtCusAddress = null;
        target.linContainerOrder = null;
        target.txtOrderId = null;
        target.txtOrderTime = null;
        target.txtPayWay = null;
        target.txtSendWay = null;
        target.llBillTitle = null;
        target.txtBillType = null;
        target.txtBillTitle = null;
        target.txtBillContent = null;
        target.llCompanyTaxid = null;
        target.txtCompanyTaxid = null;
        target.linBillZzs = null;
        target.txtBillZzsComName = null;
        target.txtBillZzsComId = null;
        target.txtBillZzsRegAddress = null;
        target.txtBillZzsRegPhone = null;
        target.txtBillZzsBankName = null;
        target.txtBillZzsBankAccount = null;
        target.txtBillZzsReceiverName = null;
        target.txtBillZzsReceiverPhone = null;
        target.txtBillZzsReceiverAddress = null;
        target.llExpressPaper = null;
        target.txtBillExpressName = null;
        target.txtBillExpressNumber = null;
        target.txtTotalPrice = null;
        target.txtCoupon = null;
        target.txtShipMoney = null;
        target.txtDue = null;
        target.txtMsg = null;
        target.btnCancelOrder = null;
        target.btnToPay = null;
        target.linOperate = null;
        target.txtCancelReason = null;
        target.viewLine = null;
        target.btnReorder = null;
        target.imgRight2 = null;
        target.txtCancelOrderTime = null;
        target.linCancelTime = null;
        target.recyclerInstructions = null;
        target.txtBankNotice = null;
        target.llBillElectronicInvoice = null;
        target.listBillUrls = null;

        // Listeners are removed through the saved views rather than the now-null activity fields,
        // which also stops those views from holding the captured activity.
        btnCancelOrderView.setOnClickListener(null);
        btnCancelOrderView = null;
        btnToPayView.setOnClickListener(null);
        btnToPayView = null;
        btnReorderView.setOnClickListener(null);
        btnReorderView = null;
    }
}
