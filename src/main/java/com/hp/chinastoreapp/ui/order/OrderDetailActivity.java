/*
 * Shows one order's details and offers the actions its status allows: paying again, cancelling, or
 * buying the same goods again. requestGetOrderDetail hides the status-dependent views, fetches the
 * order by the id taken from the launching intent, and fills in the address, payment notes, goods,
 * invoice and amounts. showViewByStatus then picks the title, icon and buttons from the status
 * string. For shipped or complete orders a second request returns tracking parcels, which replace
 * the goods list and borrow image, quantity and price from productsMap, filled by the first
 * request. Unpaid orders get a countdown banner and a per-minute timer, and repaying starts the
 * Alipay or WeChat SDK chosen by curPayType from the last detail response.
 */
package com.hp.chinastoreapp.ui.order;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.alipay.sdk.app.PayTask;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.InvoiceTrackingInfo;
import com.hp.chinastoreapp.model.JDPayModel;
import com.hp.chinastoreapp.model.OrderTracking;
import com.hp.chinastoreapp.model.OrderTrackingList;
import com.hp.chinastoreapp.model.OrderTrackingProduct;
import com.hp.chinastoreapp.model.VatInvoiceInfo;
import com.hp.chinastoreapp.model.response.GetOrderDetailResponse;
import com.hp.chinastoreapp.model.response.OrderTrackingResponse;
import com.hp.chinastoreapp.model.response.SubmitOrderResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.net.api.BaseModel;
import com.hp.chinastoreapp.net.api.alipay.PayResult;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.main.event.GotoShoppingCartEvent;
import com.hp.chinastoreapp.ui.order.adapter.OrderInstructionAdapter;
import com.hp.chinastoreapp.ui.order.event.OrderRefreshEvent;
import com.hp.chinastoreapp.ui.widget.OrderInstructionItemDecoration;
import com.hp.chinastoreapp.ui.widget.OrderItemGoodsView;
import com.hp.chinastoreapp.ui.widget.OrderItemTrackGoodsView;
import com.hp.chinastoreapp.util.PageKey;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.CustomerServiceHelper;
import app.util.DecimalFormatter;
import app.util.DensityUtil;
import app.util.LogUtil;
import app.util.PhoneFormatUtil;
import app.util.SpUtil;
import app.util.TextFormatUtil;
import app.util.TimeFormatUtils;
import app.util.ToastUtil;
import app.util.StatusBarUtil;
import app.util.ToolbarUtil;
import app.util.EventBusUtil;
import com.squareup.otto.Subscribe;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.img_order_status)
    public ImageView imgOrderStatus;
    @BindView(R.id.txt_cancel_reason)
    public TextView txtCancelReason;
    @BindView(R.id.lin_order_cancel)
    public LinearLayout linOrderCancel;
    @BindView(R.id.img_order_location)
    public ImageView imgOrderLocation;
    @BindView(R.id.txt_cus_name)
    public TextView txtCusName;
    @BindView(R.id.txt_cus_phone)
    public TextView txtCusPhone;
    @BindView(R.id.txt_cus_address)
    public TextView txtCusAddress;
    @BindView(R.id.txt_cancel_order_time)
    public TextView txtCancelOrderTime;
    @BindView(R.id.lin_cancel_time)
    public LinearLayout linCancelTime;
    @BindView(R.id.lin_container_order)
    public LinearLayout linContainerOrder;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.txt_wait_pay_top_msg)
    public TextView txtWaitPayTopMsg;
    @BindView(R.id.recycler_view_instructions)
    public RecyclerView recyclerInstructions;
    @BindView(R.id.txt_order_id)
    public TextView txtOrderId;
    @BindView(R.id.txt_order_time)
    public TextView txtOrderTime;
    @BindView(R.id.txt_pay_way)
    public TextView txtPayWay;
    @BindView(R.id.txt_send_way)
    public TextView txtSendWay;
    @BindView(R.id.txt_bill_content)
    public TextView txtBillContent;
    @BindView(R.id.txt_total_price)
    public TextView txtTotalPrice;
    @BindView(R.id.txt_coupon)
    public TextView txtCoupon;
    @BindView(R.id.txt_ship_money)
    public TextView txtShipMoney;
    @BindView(R.id.txt_due)
    public TextView txtDue;
    @BindView(R.id.txt_bank_notice)
    public TextView txtBankNotice;

    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.btn_right_1)
    public ImageView btnRight1;
    @BindView(R.id.txt_right_1)
    public TextView txtRight1;
    @BindView(R.id.btn_right_2)
    public ImageView btnRight2;
    @BindView(R.id.txt_right_2)
    public TextView txtRight2;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.txt_bill_title)
    public TextView txtBillTitle;
    @BindView(R.id.txt_bill_type)
    public TextView txtBillType;
    @BindView(R.id.txt_company_taxid)
    public TextView txtCompanyTaxid;
    @BindView(R.id.lin_bill_zzs)
    public LinearLayout linBillZzs;
    @BindView(R.id.txt_bill_zzs_com_name)
    public TextView txtBillZzsComName;
    @BindView(R.id.txt_bill_zzs_com_id)
    public TextView txtBillZzsComId;
    @BindView(R.id.txt_bill_zzs_reg_address)
    public TextView txtBillZzsRegAddress;
    @BindView(R.id.txt_bill_zzs_reg_phone)
    public TextView txtBillZzsRegPhone;
    @BindView(R.id.txt_bill_zzs_bank_name)
    public TextView txtBillZzsBankName;
    @BindView(R.id.txt_bill_zzs_bank_account)
    public TextView txtBillZzsBankAccount;
    @BindView(R.id.txt_bill_zzs_receiver_name)
    public TextView txtBillZzsReceiverName;
    @BindView(R.id.txt_bill_zzs_receiver_phone)
    public TextView txtBillZzsReceiverPhone;
    @BindView(R.id.txt_bill_zzs_receiver_address)
    public TextView txtBillZzsReceiverAddress;
    @BindView(R.id.ll_bill_title)
    public LinearLayout llBillTitle;
    @BindView(R.id.ll_company_taxid)
    public LinearLayout llCompanyTaxid;
    @BindView(R.id.ll_bill_electronic_invoice)
    public LinearLayout llBillElectronicInvoice;
    @BindView(R.id.txt_bill_express_name)
    public TextView txtBillExpressName;
    @BindView(R.id.txt_bill_express_number)
    public TextView txtBillExpressNumber;
    @BindView(R.id.ll_express_paper)
    public LinearLayout llExpressPaper;
    /**
     * Holds one clickable link per electronic invoice URL; it is emptied and refilled on every
     * detail load that finds at least one URL.
     */
    @BindView(R.id.list_bill_urls)
    public LinearLayout listBillUrls;

    /**
     * Bottom-bar text that pendingView fills with the remaining payment time and
     * TimeCountDownTimer updates once a minute.
     */
    @BindView(R.id.txt_msg)
    public TextView txtMsg;
    @BindView(R.id.btn_to_pay)
    public TextView btnToPay;
    @BindView(R.id.btn_cancel_order)
    public TextView btnCancelOrder;
    @BindView(R.id.btn_reorder)
    public TextView btnReorder;
    @BindView(R.id.lin_operate)
    public LinearLayout linOperate;
    @BindView(R.id.img_right_2)
    public BGABadgeImageView imgRight2;
    @BindView(R.id.lin_all_orders)
    public LinearLayout linAllOrders;
    /**
     * Reloads the whole detail when an OrderRefreshEvent is delivered, so the status, buttons and
     * timers are rebuilt from the server's current state.
     */
    @Subscribe
    public void onOrderRefreshEvent(OrderRefreshEvent event) {
        requestGetOrderDetail();
    }

    /**
     * Intent extra key for the order id; it is also reused as the preference key under which a
     * WeChat repayment stores the order id.
     */
    public static final String ORDER_ID = "orderId";

    /**
     * Read once from the intent in getValueByIntent and used by every request on this screen.
     */
    private String curOrderId;
    /**
     * Order status string; it starts as "pending" and is replaced by the server value on each
     * successful detail response, and it drives showViewByStatus, the goods header and page
     * logging.
     */
    private String curOrderType = "pending";
    /**
     * Payment method code such as "alipay" or "wechatpay"; it decides the repay path and whether
     * the pay button and countdown are shown.
     */
    private String curPayType;
    /**
     * Raw server strings: currentTime and orderDate are parsed in pendingView to compute the time
     * left to pay, and cancelReason and cancelTime are shown for cancelled orders.
     */
    private String currentTime, cancelReason, cancelTime, orderDate;
    /**
     * Hours after the order date before an unpaid order closes; pendingView multiplies it by 60 *
     * 60 * 1000, and 0 skips the countdown entirely.
     */
    private int cancelDuration;
    /**
     * Amount still due; a "holded" order with a value above 0 is treated as awaiting payment
     * rather than processing.
     */
    private float orderTotalDue;
    private GetOrderDetailResponse.DataBean.OrderInfoBean orderInfoBean;
    /**
     * Server flag that, for complete or cancelled orders, makes the reorder button and the
     * operation bar visible.
     */
    private boolean isCan_reorder;
    /**
     * One-shot five-second timer whose only job is to collapse the top wait-pay banner when it
     * finishes; its ticks do nothing.
     */
    private MyCountDownTimer myCountDownTimer = new MyCountDownTimer(5 * 1000, 1000);
    /**
     * Per-minute countdown for the payment deadline, created fresh in pendingView; any earlier
     * instance is cancelled first so two timers never write to txtMsg.
     */
    private TimeCountDownTimer timeCountDownTimer;
    /**
     * Maps product SKU to the order line item so tracking products, which carry only a SKU, can be
     * given image, quantity and price. Entries are overwritten by SKU on each reload and never
     * removed.
     */
    private Map<String, GetOrderDetailResponse.DataBean.OrderInfoBean.ItemsBean> productsMap = new HashMap<>();

    /**
     * WeChat API handle registered in onCreate and used by callWXPay to send the payment request.
     */
    private IWXAPI api;
    private boolean isBindWXPayOK;


    /**
     * Timer used only for its finish callback, which hides the wait-pay banner after the enter
     * animation has been visible for the timer's length.
     */
    public class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时间
         * @param countDownInterval 间隔
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {


        }

        /**
         * Runs on finish of the five-second window that pendingView started right after the enter
         * animation.
         */
        @Override
        public void onFinish() {
            performExitAnimation();
        }
    }

    /**
     * Ticks once a minute over the time left to pay and rewrites the bottom-bar countdown; on
     * finish it hides the countdown and the pay button because the order can no longer be paid
     * here.
     */
    public class TimeCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总时间
         * @param countDownInterval 间隔
         */
        public TimeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * The first tick arrives as soon as the timer starts, with the full remaining time, while
         * pendingView has already shown that full value.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                if (!isFinishing()) {
                    // Shows the time one minute ahead of the timer. For example, with 30 minutes
                    // left the first tick receives 1,800,000 ms and displays 1,740,000 ms; in the
                    // last minute the value drops to 0 or below and the text is cleared.
                    millisUntilFinished = millisUntilFinished - 60 * 1000;
                    if (millisUntilFinished > 0) {
                        String time = TimeFormatUtils.formatHours(millisUntilFinished);
                        txtMsg.setText("剩余: " + time);
                    } else {
                        txtMsg.setText("");
                    }
                }
            } catch (Throwable throwable) {
            }
        }

        @Override
        public void onFinish() {
            try {
                // The null and finishing checks guard against the callback arriving while the
                // screen is closing, since views would then be unusable.
                if (!isFinishing() && txtMsg != null && btnToPay != null) {
                    txtMsg.setVisibility(View.GONE);
                    btnToPay.setVisibility(View.GONE);
                }
                cancel();
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Order matters here: ButterKnife.bind must run before any bound view is touched, and
     * getValueByIntent must set curOrderId before initView sends the first detail request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setLightMode(this, true);
        StatusBarUtil.setTransparent(this);

        ButterKnife.bind(this);
        ToolbarUtil.setup(this, toolbar);
        getValueByIntent();
        initView();

        // The WeChat API is created and registered after the first request is sent; the request is
        // asynchronous, so the handle is ready before any pay button can be pressed.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        isBindWXPayOK = api.registerApp("YOUR_WECHAT_APP_ID");
        LogUtil.debug("注册微信App: " + isBindWXPayOK);


        // Shows the floating customer-service entry with the current order id attached.
        CustomerServiceHelper.showCustomerServiceFloat(this, "", curOrderId);
    }

    /**
     * Cancels both timers before the activity goes away so their callbacks no longer change views
     * or start the exit animation; errors during cancelling are ignored so super.onDestroy always
     * runs.
     */
    @Override
    public void onDestroy() {
        try {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            if (timeCountDownTimer != null) {
                timeCountDownTimer.cancel();
            }
        } catch (Throwable e) {
        }

        super.onDestroy();
    }

    /**
     * Reads only the order id; if the extra is missing curOrderId stays null and is passed as-is
     * to the requests.
     */
    private void getValueByIntent() {
        Intent intent = getIntent();
        curOrderId = intent.getStringExtra(ORDER_ID);
    }

    private void initView() {
        requestGetOrderDetail();
    }

    /**
     * Loads and renders the order. It runs on first open, on each OrderRefreshEvent and after a
     * successful payment result, so it first resets every view that status handling may switch on,
     * and a previous status's layout cannot remain.
     */
    private void requestGetOrderDetail() {
        imgOrderStatus.setVisibility(View.GONE);
        linOrderCancel.setVisibility(View.GONE);

        linCancelTime.setVisibility(View.GONE);
        txtWaitPayTopMsg.setVisibility(View.GONE);

        btnToPay.setVisibility(View.GONE);
        btnCancelOrder.setVisibility(View.GONE);

        txtMsg.setVisibility(View.GONE);
        btnReorder.setVisibility(View.GONE);


        // The loading dialog is cancelled in both the success and the error callback, so a failed
        // request does not leave it showing.
        mProgressLoadingDialog.show();

        APIRequestUtil.getOrderDetail(curOrderId, response -> {
            mProgressLoadingDialog.cancel();

            // A non-zero code shows the server message as a toast, while a zero code with null
            // data changes nothing beyond the reset above.
            if (response.getCode() == 0) {
                GetOrderDetailResponse.DataBean data = response.getData();
                if (data != null) {
                    // Top-level fields are stored before the order info is read because
                    // showViewByStatus and pendingView need cancelReason, currentTime,
                    // cancelDuration and isCan_reorder.
                    cancelReason = data.getCancel_reason();
                    currentTime = data.getCurrent_time();
                    orderInfoBean = data.getOrder_info();
                    isCan_reorder = data.isCan_reorder();
                    cancelTime = data.getCancel_time();
                    cancelDuration = data.getCancel_duration();


                    // orderDate, curOrderType, orderTotalDue and curPayType must be set before
                    // showViewByStatus, which reads all four to pick the layout.
                    if (orderInfoBean != null) {
                        orderDate = orderInfoBean.getOrder_date();
                        curOrderType = orderInfoBean.getOrder_status();
                        orderTotalDue = orderInfoBean.getOrder_total_due();
                        curPayType = orderInfoBean.getPayment_method();

                        showViewByStatus();

                        //显示信息
                        GetOrderDetailResponse.DataBean.OrderInfoBean.ShippingAddressBean shipping_address = orderInfoBean.getShipping_address();
                        String bank_account = "";
                        if (shipping_address != null) {
                            // The name is shown family name first, as last name followed directly
                            // by first name with no separator.
                            txtCusName.setText(shipping_address.getLast_name() + shipping_address.getFirst_name());
                            txtCusPhone.setText(PhoneFormatUtil.formatPhone(shipping_address.getMobile()));

                            // Builds the address from region and city, adds district and town only
                            // when non-empty, then the street, all space-separated. For example,
                            // with an empty district it gives "region city town street".
                            String address = shipping_address.getRegion() + " " + shipping_address.getCity();
                            address += ((TextUtils.isEmpty(shipping_address.getDistrict()))? "" : " " + shipping_address.getDistrict());
                            address += ((TextUtils.isEmpty(shipping_address.getTown()))? "" : " " + shipping_address.getTown());
                            address += " " + shipping_address.getStreet();
                            txtCusAddress.setText(address);
                        }
                        GetOrderDetailResponse.DataBean.OrderInfoBean.PaymentInfoBean paymentInfo = orderInfoBean.getPayment_info();
                        if (paymentInfo != null) {
                            bank_account = paymentInfo.getBank_account();
                        }

                        // Without payment info the order counts as online-paid, and both the bank
                        // notice and the instruction list are hidden.
                        boolean isOffline = paymentInfo == null ? false : paymentInfo.isIs_offline();

                        // Payment instructions are shown only for offline payment with a non-empty
                        // bank text; cash on delivery shows the text as it is, and other offline
                        // methods split it into instruction items.
                        if (isOffline && !TextUtils.isEmpty(bank_account)) {
                            if ("cashondelivery".equalsIgnoreCase(paymentInfo.getMethod())) {
                                //货到付款
                                txtBankNotice.setText(bank_account);
                                txtBankNotice.setVisibility(View.VISIBLE);
                                recyclerInstructions.setVisibility(View.GONE);
                            } else {
                                //银行转账
                                String[] keys = bank_account.split("\r\n \r\n");
                                // The bank text is split on a CRLF, a space, and another CRLF;
                                // each block becomes one list item. For example, "A\r\n \r\nB"
                                // yields the two items "A" and "B".
                                recyclerInstructions.setLayoutManager(new LinearLayoutManager(mContext));
                                // The decoration is added only when none exists, because this code
                                // runs again on every refresh and would otherwise stack spacing
                                // between items.
                                if (recyclerInstructions.getItemDecorationCount() == 0) {
                                    OrderInstructionItemDecoration decoration = OrderInstructionItemDecoration.createVertical(mContext, Color.WHITE, getResources().getDimensionPixelSize(R.dimen.padding_10));
                                    recyclerInstructions.addItemDecoration(decoration);
                                }
                                OrderInstructionAdapter adapter = new OrderInstructionAdapter(mContext, keys);
                                recyclerInstructions.setAdapter(adapter);
                                recyclerInstructions.setVisibility(View.VISIBLE);

                                txtBankNotice.setText(getResources().getString(R.string.bank_pay_notice));
                                txtBankNotice.setVisibility(View.VISIBLE);
                            }
                        } else {
                            txtBankNotice.setVisibility(View.GONE);
                            recyclerInstructions.setVisibility(View.GONE);
                        }

                        // Old goods rows are removed so a refresh does not append duplicates.
                        linContainerOrder.removeAllViews();

                        // After the loop this holds the item id of the last line item, which is
                        // the key used to look up trackingInfo.
                        int product_id = 0;
                        List<GetOrderDetailResponse.DataBean.OrderInfoBean.ItemsBean> itemsBeans = orderInfoBean.getItems();
                        if (itemsBeans != null && itemsBeans.size() > 0) {
                            for (GetOrderDetailResponse.DataBean.OrderInfoBean.ItemsBean itemsBean : itemsBeans) {
                                product_id = itemsBean.getItem_id();
                                // Fills productsMap, which requestOrderTracking later reads after
                                // its own response arrives.
                                productsMap.put(itemsBean.getProduct_sku(), itemsBean);

                                OrderItemGoodsView itemGoodsView = new OrderItemGoodsView(mContext);
                                itemGoodsView.udpateViewByData(itemsBean);

                                // Only unpaid orders ("pending" or "new") get a header above each
                                // goods row, built from the whole order and that item.
                                switch (curOrderType) {
                                    case "pending":
                                    case "new":
                                        itemGoodsView.updateHeader(orderInfoBean, itemsBean);
                                        break;
                                }


                                linContainerOrder.addView(itemGoodsView);
                            }
                        }
                        txtOrderId.setText(orderInfoBean.getOrder_id());
                        txtOrderTime.setText(orderInfoBean.getOrder_date());

                        curPayType = orderInfoBean.getPayment_method();

                        // Only the four known payment codes get a label; any other code leaves the
                        // previous text in place.
                        switch (curPayType) {
                            case "banktransfer":
                                txtPayWay.setText("银行转账");
                                break;
                            case "alipay":
                                txtPayWay.setText("支付宝");
                                break;
                            case "cashondelivery":
                                txtPayWay.setText("货到付款");
                                break;
                            case "wechatpay":
                                txtPayWay.setText("微信支付");
                                break;
                        }

                        txtSendWay.setText(orderInfoBean.getShipping_method());

                        // Default invoice type text; it stays when there is no invoice info or the
                        // invoice type is neither 2 nor 3.
                        txtBillType.setText("公司增值税电子普通发票");

                        // Only the first invoice entry in the list is shown.
                        List<GetOrderDetailResponse.DataBean.OrderInfoBean.InvoiceInfoBean> invoice_info = orderInfoBean.getInvoice_info();
                        if (invoice_info != null && invoice_info.size() > 0) {
                            GetOrderDetailResponse.DataBean.OrderInfoBean.InvoiceInfoBean invoiceInfoBean = invoice_info.get(0);
                            if (invoiceInfoBean != null) {
                                // A personal title takes priority, and the company title is used
                                // only when the personal one is empty.
                                String title = invoiceInfoBean.getPersonal_title();
                                if (TextUtils.isEmpty(title)) {
                                    title = invoiceInfoBean.getCompany_title();
                                }
                                VatInvoiceInfo vatInvoiceInfo = invoiceInfoBean.getVat_invoice();
                                Map<Integer, InvoiceTrackingInfo> invoiceItems = invoiceInfoBean.getInvoice_items();
                                InvoiceTrackingInfo trackingInfo = null;
                                if (invoiceItems != null) {
                                    trackingInfo = invoiceItems.get(product_id);
                                }
                                switch (invoiceInfoBean.getInvoice_type()) {
                                    // Type 2 hides the title, tax id and electronic-invoice rows
                                    // and shows the VAT block, filled from the VAT info when
                                    // present with each value trimmed.
                                    case 2:
                                        //专用发票
                                        txtBillType.setText("增值税电子专用发票");
                                        llCompanyTaxid.setVisibility(View.GONE);
                                        llBillElectronicInvoice.setVisibility(View.GONE);
                                        llBillTitle.setVisibility(View.GONE);
                                        linBillZzs.setVisibility(View.VISIBLE);

                                        if (vatInvoiceInfo != null) {
                                            txtBillZzsComName.setText(getClearString(vatInvoiceInfo.getVatCompanyName()));
                                            txtBillZzsComId.setText(getClearString(vatInvoiceInfo.getVatTaxId()));
                                            txtBillZzsRegAddress.setText(getClearString(vatInvoiceInfo.getVatRegAddress()));
                                            txtBillZzsRegPhone.setText(getClearString(vatInvoiceInfo.getVatRegPhone()));
                                            txtBillZzsBankName.setText(getClearString(vatInvoiceInfo.getVatRegBank()));
                                            txtBillZzsBankAccount.setText(getClearString(vatInvoiceInfo.getVatRegBankAccount()));
                                        }
                                        break;
                                    // Type 3 shows the title and tax id rows and hides the
                                    // paper-express and VAT blocks; the text switches to the
                                    // personal variant only when VAT info exists and the personal
                                    // title is exactly "个人".
                                    case 3:
                                        //普通发票
                                        txtBillType.setText("公司增值税电子普通发票");
                                        if (vatInvoiceInfo != null && "个人".equals(invoiceInfoBean.getPersonal_title())) {
                                            txtBillType.setText("个人增值税电子普通发票");
                                        }
                                        llCompanyTaxid.setVisibility(View.VISIBLE);
                                        llExpressPaper.setVisibility(View.GONE);
                                        llBillTitle.setVisibility(View.VISIBLE);
                                        linBillZzs.setVisibility(View.GONE);
                                        break;
                                }
                                // The title, content and tax id are set for every invoice type,
                                // even when their rows are hidden.
                                txtBillTitle.setText(title);
                                txtBillContent.setText("商品明细");
                                txtCompanyTaxid.setText(getClearString(invoiceInfoBean.getCompany_taxid()));

                                // Collects every non-empty invoice URL across all invoice items,
                                // in the map's iteration order.
                                List<String> urls = new ArrayList<>();
                                if (invoiceItems != null && invoiceItems.values() != null) {
                                    for (InvoiceTrackingInfo invoiceTrackingInfo : invoiceItems.values()) {
                                        if (!TextUtils.isEmpty(invoiceTrackingInfo.getInvoiceUrl())) {
                                            urls.add(invoiceTrackingInfo.getInvoiceUrl());
                                        }
                                    }
                                }
                                int size = urls.size();
                                // The electronic-invoice row is hidden when no URL was found; the
                                // link list is then left as it was, since it is only cleared when
                                // there is something to add.
                                llBillElectronicInvoice.setVisibility(size == 0? View.GONE : View.VISIBLE);
                                if (size > 0) {
                                    listBillUrls.removeAllViews();
                                    for (int i = 0; i < size; i++) {
                                        String url = urls.get(i);
                                        TextView textView = new TextView(this);
                                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        textView.setLayoutParams(lp);
                                        // Links are numbered from 1, so the third URL is labelled
                                        // "附件3".
                                        textView.setText("普通电子发票 - 附件" + (i + 1));
                                        textView.setTextColor(getResources().getColor(R.color.font_color_blue));
                                        // The lambda captures this iteration's url, so each link
                                        // opens its own document through an ACTION_VIEW intent.
                                        textView.setOnClickListener((v) -> {
                                            Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                            startActivity(webIntent);
                                        });
                                        listBillUrls.addView(textView);
                                    }

                                }
                            }
                        }

                        // The amounts are shown as subtotal, discount with a minus prefix,
                        // shipping with a plus prefix, and the grand total due.
                        txtTotalPrice.setText(TextFormatUtil.format("￥" + DecimalFormatter.formatFloat(orderInfoBean.getOrder_sub_total())));
                        txtCoupon.setText(TextFormatUtil.format("-￥" + DecimalFormatter.formatFloat(orderInfoBean.getDiscount_amount())));
                        txtShipMoney.setText(TextFormatUtil.format("+￥" + DecimalFormatter.formatFloat(orderInfoBean.getOrder_shipping_cost())));
                        txtDue.setText(TextFormatUtil.format("￥" + DecimalFormatter.formatFloat(orderInfoBean.getOrder_grand_total())));

                    }

                    // Tracking is fetched only after the detail has filled productsMap, because
                    // the tracking rows take their image, quantity and price from it.
                    switch (curOrderType) {
                        case "shipped":
                        case "complete":
                            requestOrderTracking();
                            break;
                    }
                    // Logs the page view under a key per status group; "new" and unknown statuses
                    // log nothing.
                    switch (curOrderType) {
                        case "shipped":
                            logPageStart(this, PageKey.Order_Detail_Page_Shipped.name());
                            break;
                        case "complete":
                            logPageStart(this, PageKey.Order_Detail_Page_Complete.name());
                            break;
                        case "canceled":
                            logPageStart(this, PageKey.Order_Detail_Page_Canceled.name());
                            break;
                        case "processing":
                        case "order_submitted":
                        case "order_confirmed":
                        case "under_review":
                        case "pending_payment":
                            logPageStart(this, PageKey.Order_Detail_Page_Processing.name());
                            break;
                        case "pending":
                            logPageStart(this, PageKey.Order_Detail_Page_Pending.name());
                            break;
                        // A held order with money still due is logged as pending, the same split
                        // showViewByStatus uses to choose pendingView.
                        case "holded":
                            if (orderTotalDue > 0) {
                                //待支付
                                logPageStart(this, PageKey.Order_Detail_Page_Pending.name());
                            } else {
                                logPageStart(this, PageKey.Order_Detail_Page_Processing.name());
                            }
                            break;
                    }
                }
            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }
        }, throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }

    /**
     * Replaces the goods rows with one tracking view per parcel, after copying the image, quantity
     * and price for each product from productsMap by SKU.
     */
    private void requestOrderTracking() {
        APIRequestUtil.orderTracking(curOrderId, response -> {
            if (response.getCode() == 0) {
                OrderTrackingList data = response.getData();
                if (data != null) {
                    List<OrderTracking> list = data.getList();

                    // If the tracking list is empty the goods rows from the detail request stay on
                    // screen.
                    if (list != null && list.size() > 0) {
                        // Clears the detail goods rows, since each parcel view lists its own
                        // products.
                        linContainerOrder.removeAllViews();
                        for (OrderTracking orderTracking : list) {
                            List<OrderTrackingProduct> items = orderTracking.getItems();
                            if (items != null && items.size() > 0) {
                                for (OrderTrackingProduct orderTrackingProduct : items) {
                                    // A SKU missing from productsMap leaves that tracking product
                                    // without image, quantity or price.
                                    GetOrderDetailResponse.DataBean.OrderInfoBean.ItemsBean itemsBean = productsMap.get(orderTrackingProduct.getSku());
                                    if (itemsBean != null) {
                                        orderTrackingProduct.setImageUrl(itemsBean.getProduct_image());
                                        // The quantity is stored as text by concatenating it with
                                        // an empty string.
                                        orderTrackingProduct.setQty("" + itemsBean.getProduct_qty());
                                        orderTrackingProduct.setPrice(itemsBean.getProduct_unit_price());
                                    }
                                }
                            }

                            OrderItemTrackGoodsView orderItemTrackGoodsView = new OrderItemTrackGoodsView(mContext);
                            orderItemTrackGoodsView.udpateViewByData(orderTracking);
                            linContainerOrder.addView(orderItemTrackGoodsView);
                        }
                    }
                    // The divider is hidden whenever tracking data arrives, even if its list is
                    // empty.
                    viewLine.setVisibility(View.GONE);
                } else {
                    ToastUtil.showAppShortText(response.getMessage());
                }
            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }
        }, throwable -> {
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }

    /**
     * Both page start and page end report the order list page key, whatever the order status.
     */
    @Override
    public String getPageStartInfo() {
        return PageKey.My_Order_Page.name();
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.My_Order_Page.name();
    }

    /**
     * Asks the server to put this order's goods back in the cart; on success it posts
     * GotoShoppingCartEvent and then opens the main screen.
     */
    private void requestReOrder(String orderId) {
        mProgressLoadingDialog.show();
        APIRequestUtil.reorder(orderId, baseModel -> {
            mProgressLoadingDialog.cancel();

            if (baseModel.getCode() == 0) {
                //成功 直接跳转到购物车
                EventBusUtil.getDefault().post(new GotoShoppingCartEvent());
                mAppNavigator.gotoMainScreen();
            } else {
                ToastUtil.showAppShortText(baseModel.getMessage());
            }
        }, throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }

    /**
     * Requests new payment parameters for an existing order and hands them to the SDK matching
     * curPayType; only "alipay" and "wechatpay" are handled, and other methods only get a toast.
     */
    private void requestRepayOrder(String orderId) {
        mProgressLoadingDialog.show();
        APIRequestUtil.repayOrder(orderId, submitOrderResponse -> {

            mProgressLoadingDialog.cancel();

            if (submitOrderResponse.getCode() == 0) {
                if ("alipay".equals(curPayType)) {
                    //支付宝支付
                    if (submitOrderResponse.getData().getPay_param() == null) {
                        ToastUtil.showAppShortText("支付宝支付失败");
                    } else {
                        // Alipay needs only the signed order string from the pay parameters; a
                        // missing parameter object ends in a failure toast without calling the
                        // SDK.
                        callAliPay(submitOrderResponse.getData().getPay_param().getOrder_string());
                    }

                } else if ("wechatpay".equals(curPayType)) {
                    //微信支付
                    SpUtil.putString(ORDER_ID, orderId);
                    // The order id is stored under ORDER_ID before the WeChat call; callWXPay
                    // resets it to an empty string when the parameters are not usable.
                    callWXPay(submitOrderResponse.getData());
                } else {
                    ToastUtil.showAppShortText("客户端尚不支持此支付方式");
                }
            } else {
                ToastUtil.showAppShortText(submitOrderResponse.getMessage());
            }
        }, throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_order_detail;
    }


    /**
     * Layout for orders awaiting payment. It shows the waiting icon, starts the countdown when a
     * deadline can be computed, and shows the cancel button, the bottom message and the operation
     * bar.
     */
    private void pendingView() {
        imgOrderStatus.setImageResource(R.mipmap.icon_order_top_wait_goods);
        imgOrderStatus.setVisibility(View.VISIBLE);

        // The countdown needs all three inputs; a zero duration or an empty date or server time
        // skips it and leaves txtMsg empty from the reset.
        if (cancelDuration != 0 && !TextUtils.isEmpty(orderDate) && !TextUtils.isEmpty(currentTime)) {
            try {
                // Both times go through the same parser and the server's current time is used
                // instead of the device clock, so a wrong phone clock does not change the
                // deadline.
                long oTime = TimeFormatUtils.parseTimeToMillis(orderDate);
                long cTime = TimeFormatUtils.parseTimeToMillis(currentTime);
                // Deadline = order time + duration. For example, an order at 10:00 with a duration
                // of 2 and a server time of 11:30 gives a deadline of 12:00 and total = 1,800,000
                // ms, which is 30 minutes.
                long cTime2 = oTime + cancelDuration * 60 * 60 * 1000;
                long total = cTime2 - cTime;
                // Cash on delivery has no payment deadline, so it falls into the branch that
                // clears both texts, just like an already expired deadline.
                if (total > 0 && !"cashondelivery".equalsIgnoreCase(curPayType)) {
                    String time = TimeFormatUtils.formatHours(total);
                    txtMsg.setText("剩余: " + time);
                    txtMsg.setGravity(Gravity.LEFT);
                    txtWaitPayTopMsg.setText("您的订单剩余"+time+"将会自动关闭，请尽快支付!");
                    txtWaitPayTopMsg.setVisibility(View.VISIBLE);
                    // The banner grows in, the five-second timer later collapses it, and the
                    // per-minute timer keeps the bottom text current.
                    performEnterAnimation();

                    myCountDownTimer.start();
                    if (timeCountDownTimer != null) {
                        timeCountDownTimer.cancel();
                    }
                    // Ticks every 60,000 ms over the remaining time, so the bottom text changes
                    // once a minute until the deadline.
                    timeCountDownTimer = new TimeCountDownTimer(total, 60 * 1000);
                    timeCountDownTimer.start();
                } else {
                    // A parse failure is caught below and leaves the texts unchanged.
                    txtMsg.setText("");
                    txtWaitPayTopMsg.setText("");
                }
            } catch (Exception e) {
            }
        }

        // The pay button appears only for the two SDK-backed methods and only for "new" or
        // "pending" orders, so a held order with money due gets the countdown and cancel button
        // but no pay button.
        if (("wechatpay".equals(curPayType) || "alipay".equals(curPayType))) {
            if ("new".equals(curOrderType) || "pending".equals(curOrderType)) {
                btnToPay.setVisibility(View.VISIBLE);
            }
        }
        btnCancelOrder.setVisibility(View.VISIBLE);
        txtMsg.setVisibility(View.VISIBLE);
        linOperate.setVisibility(View.VISIBLE);
    }

    /**
     * Banner height captured when the exit animation starts, so each frame scales from that
     * starting height.
     */
    private int topMsgHeight;

    /**
     * Grows the banner's height from 0 to the pixel size DensityUtil.dpToPx gives for 42, over 250
     * ms; for example, at the halfway frame the height is half that size.
     */
    private void performEnterAnimation() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) txtWaitPayTopMsg.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
        valueAnimator.setDuration(250);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float percentage = (float) animation.getAnimatedValue();
            float dp42 = DensityUtil.dpToPx(mContext, 42.0f);
            lp.height = (int) (percentage * dp42);
            txtWaitPayTopMsg.setLayoutParams(lp);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                txtWaitPayTopMsg.setVisibility(View.VISIBLE);
            }
        });
        valueAnimator.start();
    }

    private void performExitAnimation() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) txtWaitPayTopMsg.getLayoutParams();
        // The current height is saved before animating, because the update listener writes new
        // heights into the same layout params object.
        topMsgHeight = lp.height;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0);
        valueAnimator.setDuration(250);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float percentage = (float) animation.getAnimatedValue();
            // This reduces to topMsgHeight * percentage; for example, a 126 px banner is 63 px at
            // the halfway frame and 0 at the end.
            lp.height = (int) (topMsgHeight - topMsgHeight * (1 - percentage));
            txtWaitPayTopMsg.setLayoutParams(lp);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once collapsed the banner is hidden, so it takes no space and is not shown again
                // until the next pendingView call.
                txtWaitPayTopMsg.setVisibility(View.GONE);
            }
        });
        valueAnimator.start();
    }

    @Override
    public void setTooBar() {
        super.setTooBar();

    }

    /**
     * Chooses title, status icon and buttons from curOrderType. The detail request has already
     * hidden every button, so each case only switches on what applies; an unknown status gets none
     * of them.
     */
    private void showViewByStatus() {
        switch (curOrderType) {
            // Complete and cancelled orders hide the cancel button, which also gets its text and
            // enabled state changed; the reorder button appears only when the server allows
            // reordering.
            case "complete":
                setTitle("已签收");
                imgOrderStatus.setImageResource(R.mipmap.icon_order_top_done);
                imgOrderStatus.setVisibility(View.VISIBLE);
                btnCancelOrder.setEnabled(false);
                btnCancelOrder.setText("删除订单记录");
                btnCancelOrder.setVisibility(View.GONE);
                if (isCan_reorder) {
                    btnReorder.setVisibility(View.VISIBLE);
                    linOperate.setVisibility(View.VISIBLE);
                }
                break;
            case "shipped":
                setTitle("待收货");
                imgOrderStatus.setImageResource(R.mipmap.icon_order_top_wait_accept_goods);
                imgOrderStatus.setVisibility(View.VISIBLE);
                break;
            // All three end states share the cancelled layout, showing the reason and cancel time
            // from the detail response.
            case "canceled":
            case "refunded":
            case "abandoned":
                txtCancelReason.setText(cancelReason);
                linOrderCancel.setVisibility(View.VISIBLE);
                setTitle("已取消");
                btnCancelOrder.setEnabled(false);
                btnCancelOrder.setText("删除订单记录");
                btnCancelOrder.setVisibility(View.GONE);
                txtCancelOrderTime.setText(cancelTime);
                linCancelTime.setVisibility(View.VISIBLE);
                if (isCan_reorder) {
                    btnReorder.setVisibility(View.VISIBLE);
                    linOperate.setVisibility(View.VISIBLE);
                }
                break;
            case "order_submitted":
            case "under_review":
            case "order_confirmed":
            case "processing":
            case "holded":
            case "pending_payment":
                setTitle("待发货");
                // Among the processing states, only a held order with money still due is shown as
                // awaiting payment; the others get the wait-for-shipping icon and a cancel button.
                if ("holded".equals(curOrderType) && orderTotalDue > 0) {
                    //待支付
                    pendingView();
                } else {
                    imgOrderStatus.setImageResource(R.mipmap.icon_order_top_wait_get_goods);
                    imgOrderStatus.setVisibility(View.VISIBLE);
                    btnCancelOrder.setVisibility(View.VISIBLE);
                    linOperate.setVisibility(View.VISIBLE);
                }
                break;
            // Unpaid orders always go through pendingView for the countdown and pay button.
            case "pending":
            case "new":
                //待支付
                setTitle("待支付");
                pendingView();
                break;
        }
    }

    /**
     * The second toolbar action opens the help page in the app's web view, titled with the
     * title_help string.
     */
    @Override
    public void doRight2() {
        String title = getString(R.string.title_help);
        String url = "https://shop.example//app/helper";
        mAppNavigator.gotoWebView(title, url);
    }

    @OnClick(value = {R.id.btn_to_pay, R.id.btn_cancel_order, R.id.btn_reorder})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_pay:
                //支付
                requestRepayOrder(curOrderId);
                break;
            // The cancel-reason screen is told whether the order was paid by bank transfer.
            case R.id.btn_cancel_order:
                //取消订单
                mAppNavigator.gotoOrderCancelReason(this, curOrderId, "banktransfer".equals(curPayType));
                break;
            case R.id.btn_reorder:
                //再次购买
                requestReOrder(curOrderId);
                break;
        }
    }


    /**
     * Only a result code of 1024 is handled: its extra is parsed from JSON into a payment model,
     * and only a success status reloads the order detail.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1024) {
            String model = data.getStringExtra("");
            if (!TextUtils.isEmpty(model)) {
                Gson gsonHelper = new Gson();
                JDPayModel jdPayModel = gsonHelper.fromJson(model, JDPayModel.class);
                if (jdPayModel != null) {
                    // Status codes other than the three listed are ignored without a message.
                    switch (jdPayModel.getPayStatus()) {
                        case "JDP_PAY_SUCCESS":
                            //支付成功 JDP_PAY_SUCCESS
                            ToastUtil.showAppShortText("支付成功");
                            requestGetOrderDetail();
                            break;
                        case "JDP_PAY_FAIL":
                            //支付失败 JDP_PAY_FAIL
                            ToastUtil.showAppShortText("支付失败");
                            break;
                        case "JDP_PAY_CANCEL":
                            //支付取消 JDP_PAY_CANCEL
                            ToastUtil.showAppShortText("支付取消");
                            break;
                    }
                }
            }
        }
    }


    /**
     * Receives the Alipay result posted from the payment thread. The handler is created with the
     * activity on the main thread, so the toasts run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 1 (the Alipay result) is handled.
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showAppShortText("支付宝支付成功");
                    } else {
                        ToastUtil.showAppShortText("支付宝支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    private void callAliPay(String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the
        // result map comes back through mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(OrderDetailActivity.this);
            // The order string is passed through Html.fromHtml first, so any HTML entities in the
            // server text are decoded before it reaches the SDK.
            Map<String, String> result = alipay.payV2(Html.fromHtml(orderInfo).toString(), true);

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void callWXPay(SubmitOrderResponse.DataBean data) {
        // A request is sent only when the server's result_code equals "SUCCESS", ignoring case; a
        // null parameter object is treated as failure.
        SubmitOrderResponse.DataBean.PayParam payParam = data.getPay_param();
        if ("SUCCESS".equalsIgnoreCase(payParam == null ? null : payParam.getResult_code())) {
            PayReq req = new PayReq();

            req.appId = payParam.getAppid();
            req.partnerId = payParam.getPartnerid();
            req.prepayId = payParam.getPrepayid();
            // WeChat's app payment takes this fixed package value; the other fields come straight
            // from the server's prepay response.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = payParam.getNoncestr();
            req.timeStamp = payParam.getTimestamp();
            req.sign = payParam.getSign();
            api.sendReq(req);
            // The screen closes right after handing off to WeChat, so the result is not handled in
            // this activity.
            finish();
        } else {
            SpUtil.putString(ORDER_ID, "");

            // A null parameter object gets a fixed message; otherwise the server's return message
            // is shown.
            ToastUtil.showAppShortText(payParam == null? "服务器端生成微信预支付订单产生异常，请稍后再试" : payParam.getReturn_msg());
        }
    }

    /**
     * Turns null into an empty string and trims anything else, so invoice fields never display
     * "null" or stray whitespace.
     */
    private String getClearString(String str) {
        if (str != null) {
            return str.trim();
        }
        return "";
    }
}
