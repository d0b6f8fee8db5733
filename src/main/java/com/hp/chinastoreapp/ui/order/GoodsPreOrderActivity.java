/*
 * Drives a single-product order form: it creates a server quote for the SKU passed in the intent,
 * loads the customer's default address, available payment methods, coupons and quote totals, then
 * submits the order and hands off to Alipay or the WeChat SDK. The quote create call must finish
 * first, because its quoteId is needed by the cart, shipping-fee, coupon and submit requests.
 * Screen state is kept in fields: payment code, invoice kind, VAT details and shipping address.
 * Bus events from the address, invoice, payment-way and coupon screens update these fields. Every
 * tappable row is disabled on click and re-enabled by callbacks or onResume to block double taps.
 */
package com.hp.chinastoreapp.ui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.alipay.sdk.app.PayTask;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CouponItem;
import com.hp.chinastoreapp.model.InvoiceBean;
import com.hp.chinastoreapp.model.PaymentsBean;
import com.hp.chinastoreapp.model.QuoteCartItem;
import com.hp.chinastoreapp.model.QuoteDetailDataBean;
import com.hp.chinastoreapp.model.QuoteInfo;
import com.hp.chinastoreapp.model.ShippingAddress;
import com.hp.chinastoreapp.model.TaxInvoice;
import com.hp.chinastoreapp.model.VatInvoiceInfo;
import com.hp.chinastoreapp.model.request.SubmitOrderRequest;
import com.hp.chinastoreapp.model.response.AddProductToCartResponse;
import com.hp.chinastoreapp.model.response.AddressListItem;
import com.hp.chinastoreapp.model.response.CustomAttribute;
import com.hp.chinastoreapp.model.response.GetCustomerAddressData;
import com.hp.chinastoreapp.model.response.GetPreCartDetailsResponse;
import com.hp.chinastoreapp.model.response.RegionDetail;
import com.hp.chinastoreapp.model.response.SubmitOrderResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.net.api.alipay.PayResult;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.invoice.event.AddInvoiceEvent;
import com.hp.chinastoreapp.ui.order.adapter.OrderInstructionAdapter;
import com.hp.chinastoreapp.ui.order.event.AddAddressEvent;
import com.hp.chinastoreapp.ui.order.event.AddBillAddressEvent;
import com.hp.chinastoreapp.ui.order.event.CouponUseEvent;
import com.hp.chinastoreapp.ui.order.event.PayWayClickEvent;
import com.hp.chinastoreapp.ui.widget.OrderCartGoodsView;
import com.hp.chinastoreapp.ui.widget.OrderInstructionItemDecoration;
import com.hp.chinastoreapp.ui.widget.PayPopupWindowHelper;
import com.hp.chinastoreapp.util.PageKey;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.DecimalFormatter;
import app.util.LogUtil;
import app.util.PhoneFormatUtil;
import app.util.SpUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

import com.squareup.otto.Subscribe;

import com.google.gson.Gson;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;
import app.util.EventBusUtil;

/*
 * 填写订单页面
 */

public class GoodsPreOrderActivity extends BaseActivity {

    /**
     * Intent extra keys; getValueByIntent reads SKU and the four id keys, and each id falls back
     * to 0 when its extra is absent.
     */
    public static final String SKU = "sku";
    public static final String CUR_SHIPPING_METHOD = "curShippingMethod";
    public static final String REGION_ID = "regionId";
    public static final String CITY_ID = "cityId";
    public static final String DISTRICT_ID = "districtId";
    public static final String TOWN_ID = "townId";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;
    @BindView(R.id.txt_right_1)
    public TextView txtRight1;
    @BindView(R.id.btn_right_1)
    public ImageView btnRight1;
    @BindView(R.id.txt_right_2)
    public TextView txtRight2;
    @BindView(R.id.btn_right_2)
    public ImageView btnRight2;
    @BindView(R.id.img_right_2)
    public BGABadgeImageView imgRight2;
    @BindView(R.id.img_service_phone)
    public ImageView imgServicePhone;

    @BindView(R.id.txt_cus_name)
    public TextView txtCusName;
    @BindView(R.id.txt_cus_phone)
    public TextView txtCusPhone;
    @BindView(R.id.txt_cus_address)
    public TextView txtCusAddress;

    @BindView(R.id.txt_bill_cus_name)
    public TextView txt_bill_cus_name;
    @BindView(R.id.txt_bill_cus_phone)
    public TextView txt_bill_cus_phone;
    @BindView(R.id.txt_bill_cus_address)
    public TextView txt_bill_cus_address;

    @BindView(R.id.txt_sum_total)
    public TextView txtSumTotal;
    @BindView(R.id.txt_sum_total1)
    public TextView txtSumTotal1;
    @BindView(R.id.txt_submit_order)
    public TextView txtSubmitOrder;
    @BindView(R.id.cb_agreement)
    public CheckBox cbAgreement;
    @BindView(R.id.lin_container)
    public LinearLayout linContainer;
    @BindView(R.id.lin_address)
    public LinearLayout linAddress;
    @BindView(R.id.lin_add_address)
    public LinearLayout linAddAddress;
    @BindView(R.id.lin_pay_way)
    public LinearLayout linPayWay;
    @BindView(R.id.txt_pay_way)
    public TextView txtPayWay;
    @BindView(R.id.txt_goods_total)
    public TextView txtGoodsTotal;
    @BindView(R.id.txt_goods_coupon)
    public TextView txtGoodsCoupon;
    @BindView(R.id.txt_goods_deposit)
    public TextView txtGoodsDeposit;
    @BindView(R.id.txt_goods_discount_amount)
    public TextView txtGoodsDiscountAmount;
    @BindView(R.id.txt_fare)
    public TextView txtFare;
    @BindView(R.id.edt_sale_man_id)
    public EditText edtSaleManId;
    @BindView(R.id.recycler_view_instructions)
    public RecyclerView recyclerInstructions;
    @BindView(R.id.txt_bank_notice)
    public TextView txtBankNotice;
    @BindView(R.id.lin_coupon)
    public LinearLayout linCoupon;
    @BindView(R.id.rl_invoice_address)
    public View rl_invoice_address;
    @BindView(R.id.txt_coupon_msg)
    public TextView txtCouponMsg;
    @BindView(R.id.ll_invoice)
    public View lin_invoice;
    @BindView(R.id.ll_invoice_address)
    public View lin_invoice_address;
    @BindView(R.id.txt_invoice_msg)
    public TextView txt_invoice_msg;
    @BindView(R.id.txt_invoice_address_msg)
    public TextView txt_invoice_address_msg;
    private String sku;
    private int regionId;
    private int cityId;
    private int districtId;
    private int townId;
    private IWXAPI api;
    /**
     * Payment code, one of "alipay", "wechatpay", "banktransfer" or "cashondelivery". It decides
     * which notice preOderPayments shows, is sent as payment_method, and picks the branch taken
     * after a successful submit.
     */
    private String mPayType = "alipay"; //支付方式
    /**
     * Invoice kind chosen on this screen, matching the labels set for it: 1 personal, 2 company
     * ordinary, 3 company VAT. requestSubmitOrder maps 1 and 2 to invoice_type 3 and maps 3 to
     * invoice_type 2.
     */
    private int mBillType = 1;
    private List<Integer> invoices = new ArrayList<>();
    private String orderId; //订单Id
    private ShippingAddress mShippingAddress; //User Address
    private ShippingAddress mBillingAddress; //Bill Address
    /**
     * Cart lines from the latest quote detail, keyed by SKU; a repeated SKU keeps the last item
     * seen.
     */
    private HashMap<String, QuoteCartItem> cartMap = new HashMap<>();
    private List<PaymentsBean> paymentsBeanList;
    /**
     * Server quote id set by requestCreateCart; the cart, shipping-fee, coupon and submit requests
     * all send it.
     */
    private String quoteId;
    private String mBillZzsComName;
    /**
     * VAT invoice details: the three receiver fields are copied from the latest shipping or bill
     * address event, and the company and bank fields come from onAddInvoiceEvent.
     */
    private String mBillZzsReceiverAddress;
    private String mBillZzsReceiverPhone;
    private String mBillZzsReceiverName;
    private String mBillZzsBankName;
    private String mBillZzsBankAccount;
    private String mBillZzsRegPhone;
    private String mBillZzsRegAddress;
    private String mBillZzsComId;
    private List<CouponItem> couponList;
    private String curCouponCode; //当前使用过的优惠券
    private String mPersonalTitle; //个人抬头
    private String mBillComTaxid;
    private String mBillComTitle;
    private boolean isBindWXPayOK;
    private InvoiceBean invoiceBean;
    /**
     * Sales staff id typed into edtSaleManId, captured in submitOrder just before the agreement
     * check.
     */
    private String isrId;
    /**
     * Created on the thread that builds the activity, so Alipay results posted from the payment
     * thread are handled there. what == 1 is the only message callAliPay sends. Success or
     * failure, the screen closes and the order details for orderId open.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only the status string "9000" gets the success toast; any other status,
                // including null, gets the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.showAppShortText("支付宝支付成功");
                } else {
                    ToastUtil.showAppShortText("支付宝支付失败");
                }
                finish();
                mAppNavigator.gotoOrderDetailsScreen(orderId);
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_goods_pre_order;
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Place_Order_Page.name();
    }

    @Override
    public String getPageStartInfo() {
        return PageKey.Place_Order_Page.name();
    }

    /**
     * Rewrites characters in place: code 12288 becomes a space (32), and codes 65281 to 65374 are
     * shifted down by 65248 into 33 to 126. For example, 65313 becomes 65. All other characters
     * are kept as they are.
     */
    private String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    private void payByJD(final String orderString, final String Script) {
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map is
     * passed back to mHandler. Html.fromHtml turns HTML entities in the server's order string back
     * into plain characters before it is handed to the SDK.
     */
    private void callAliPay(final String orderString) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(GoodsPreOrderActivity.this);
            Map<String, String> result = alipay.payV2(Html.fromHtml(orderString).toString(), true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds a PayReq from the server's pay_param and sends it through the IWXAPI registered in
     * onCreate, then closes this screen. orderId is stored in SpUtil under "orderId" before
     * sending and reset to an empty string on failure.
     */
    private void callWXPay(SubmitOrderResponse.DataBean data) {
        SubmitOrderResponse.DataBean.PayParam param = data.getPay_param();
        // A missing pay_param gives null here, which never equals "SUCCESS", so that case takes
        // the error branch with the default message.
        boolean payOK = "SUCCESS".equalsIgnoreCase(param == null ? null : param.getResult_code());
        if (payOK) {//微信预支付订单生成成功，可以调取支付API
            SpUtil.put("orderId", orderId);
            PayReq req = new PayReq();
            req.appId = param.getAppid();
            req.partnerId = param.getPartnerid();
            req.prepayId = param.getPrepayid();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = param.getNoncestr();
            req.timeStamp = param.getTimestamp();
            req.sign = param.getSign();

            api.sendReq(req);
            finish();
        } else {
            SpUtil.put("orderId", "");
            String msg = "服务器端生成微信预支付订单产生异常，请稍后再试";
            // When a pay_param exists, the server's return_msg replaces the default message.
            if (param != null) {
                msg = param.getReturn_msg();
            }
            ToastUtil.showAppShortText(msg);
        }
    }

    /**
     * Returns the first entry whose code is "banktransfer", or null when none matches;
     * getMoneyPayment does the same for "cashondelivery".
     */
    private PaymentsBean getBankPayment(List<PaymentsBean> list) {
        for (PaymentsBean p : list) {
            if ("banktransfer".equals(p.getCode())) {
                return p;
            }
        }
        return null;
    }

    private PaymentsBean getMoneyPayment(List<PaymentsBean> list) {
        for (PaymentsBean p : list) {
            if ("cashondelivery".equals(p.getCode())) {
                return p;
            }
        }
        return null;
    }

    private void getValueByIntent() {
        sku = getIntent().getStringExtra(SKU);
        regionId = getIntent().getIntExtra(REGION_ID, 0);
        cityId = getIntent().getIntExtra(CITY_ID, 0);
        districtId = getIntent().getIntExtra(DISTRICT_ID, 0);
        townId = getIntent().getIntExtra(TOWN_ID, 0);
    }

    /**
     * Puts one empty goods row in place until requestCartDetail replaces it with the quote's
     * items.
     */
    private void initOrderGoodsList() {
        linContainer.removeAllViews();
        OrderCartGoodsView orderCartGoodsView = new OrderCartGoodsView(mContext);
        linContainer.addView(orderCartGoodsView);
    }

    /**
     * Shows Alipay as the default payment and hides the address block until an address event
     * arrives. It then starts the quote chain: create, then addresses and cart detail.
     */
    private void initView() {
        setTermsAndConditionsAndPrivate(cbAgreement);
        linAddress.setVisibility(View.GONE);
        setPersonNotice();
        mPayType = "alipay";
        txtPayWay.setText("支付宝");
        initOrderGoodsList();
        requestCreateCart();
    }

    private void setPersonNotice() {
    }

    private void setZzsNotice() {
    }

    /**
     * Loads the payment methods the store offers and keeps them for showPayWayDialog. It then
     * shows the notice that fits the current mPayType: split instructions for bank transfer, one
     * text for cash on delivery, and nothing for the two app payments.
     */
    private void preOderPayments() {
        mProgressLoadingDialog.show();
        APIRequestUtil.preOderPayments(response -> {
            mProgressLoadingDialog.cancel();
            if (response.getCode() == 0) {
                paymentsBeanList = response.getData().getPayments();
                boolean supportPayType = false;
                if (paymentsBeanList != null && !paymentsBeanList.isEmpty()) {
                    //判断下商家是否支持当前的支付方式
                    for (PaymentsBean p : paymentsBeanList) {
                        if (mPayType.equals(p.getCode())) {
                            supportPayType = true;
                            break;
                        }
                    }
                }
                // A null list, an empty list, or a list without the current code all switch the
                // selection back to Alipay.
                if (!supportPayType) { //如果不支持，改为支付宝支付
                    mPayType = "alipay";
                    txtPayWay.setText("支付宝");
                }
                PaymentsBean bankPayment = paymentsBeanList == null ? null : getBankPayment(paymentsBeanList);
                if ("banktransfer".equals(mPayType)) { //如果默认是银行转账
                    String ins = bankPayment.getInstructions() != null ? bankPayment.getInstructions() : "";
                    // Each block of instructions separated by a line holding a single space
                    // becomes one row. For example, "A\r\n \r\nB" gives the rows "A" and "B", and
                    // text without that separator gives one row.
                    String[] instructions = ins.split("\r\n \r\n");
                    recyclerInstructions.setLayoutManager(new LinearLayoutManager(mContext));
                    // 渲染每个item时，添加分隔线
                    int space = getResources().getDimensionPixelSize(R.dimen.padding_10);
                    RecyclerView.ItemDecoration itemDecoration = OrderInstructionItemDecoration.createVertical(mContext,
                            Color.WHITE, space);
                    // addItemDecoration adds to any decoration already attached; this method runs
                    // once from onCreate.
                    recyclerInstructions.addItemDecoration(itemDecoration);
                    OrderInstructionAdapter adapter = new OrderInstructionAdapter(mContext, instructions);
                    recyclerInstructions.setAdapter(adapter);
                    recyclerInstructions.setVisibility(View.VISIBLE);
                    txtBankNotice.setText(getResources().getString(R.string.bank_pay_notice));
                    txtBankNotice.setVisibility(View.VISIBLE);
                } else if ("cashondelivery".equals(mPayType)) { //如果默认是货到付款
                    PaymentsBean p = getMoneyPayment(paymentsBeanList);
                    txtBankNotice.setText(p != null ? p.getInstructions() : "");
                    txtBankNotice.setVisibility(View.VISIBLE);
                } else { //微信支付和支付宝支付都不需要说明文字
                    txtBankNotice.setVisibility(View.GONE);
                    recyclerInstructions.setVisibility(View.GONE);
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
     * 请求当前收货地址的运费
     */
    private void preorderShippingFee() {
        // Does nothing without a shipping address. Its loading dialog and its write to txtFare
        // race with requestCartDetail, so whichever response arrives last sets the fare text.
        if (mShippingAddress != null) {
            mProgressLoadingDialog.show();
            APIRequestUtil.preOrderShippingFee(mShippingAddress, sku, quoteId, response -> {
                mProgressLoadingDialog.cancel();
                if (response.getCode() == 0) {
                    String shippingFee = DecimalFormatter.formatFloat(response.getData().getShipping_fee());
                    // Unlike requestCartDetail, the fare is shown here without a leading "+".
                    txtFare.setText(TextFormatUtil.format("￥" + shippingFee));
                }
            }, throwable -> {
                mProgressLoadingDialog.cancel();
                LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
            });
        }
    }

    /**
     * Fetches the quote for quoteId and fills the price rows, the goods list and the invoice
     * label. It runs after the quote is created and again after every coupon event, so the totals
     * track the applied coupon.
     */
    private void requestCartDetail() {
        mProgressLoadingDialog.show();
        Consumer<GetPreCartDetailsResponse> successConsumer = response -> {
            mProgressLoadingDialog.cancel();
            if (response.getCode() == 0) {
                QuoteDetailDataBean quoteDataBean = response.getData();
                if (quoteDataBean != null && quoteDataBean.isSuccess()) {
                    QuoteInfo quoteInfo = quoteDataBean.getQuote_info();
                    if (quoteInfo != null) {
                        String subtotal = DecimalFormatter.formatFloat(quoteInfo.getProduct_total_suggested_retail_price());
                        String discountAmount = DecimalFormatter.formatFloat(quoteInfo.getDiscount_amount()); //优惠券
                        String deposit = DecimalFormatter.formatFloat(quoteInfo.getDeposit()); //定金
                        String inflatedAmount = DecimalFormatter.formatFloat(quoteInfo.getInflated_amount());//折让
                        String shippingFee = DecimalFormatter.formatFloat(quoteInfo.getShipping_amount()); //运费
                        String total = DecimalFormatter.formatFloat(quoteInfo.getTotal_balance());//合计表示总价
                        txtGoodsTotal.setText(TextFormatUtil.format("￥" + subtotal));
                        txtGoodsCoupon.setText(TextFormatUtil.format("-￥" + discountAmount));
                        // Any minus sign is stripped before the "-￥" prefix, so a deposit of
                        // -50.00 shows as "-￥50.00", not "-￥-50.00".
                        txtGoodsDeposit.setText(TextFormatUtil.format("-￥" + deposit.replace("-", "")));
                        txtGoodsDiscountAmount.setText(TextFormatUtil.format("-￥" + inflatedAmount.replace("-", "")));
                        txtFare.setText(TextFormatUtil.format("+￥" + shippingFee));
                        txtSumTotal.setText(TextFormatUtil.format("￥" + total));
                        // The second total line shows the deposit exactly as formatted, without
                        // stripping a sign.
                        txtSumTotal1.setText(TextFormatUtil.format("￥" + deposit));
                        List<QuoteCartItem> items = quoteInfo.getItems();
                        // With no items, the rows already shown (the placeholder or an earlier
                        // list) stay in place.
                        if (items != null && items.size() > 0) {
                            linContainer.removeAllViews();
                            for (QuoteCartItem item : items) {
                                cartMap.put(item.getSku(), item);
                                OrderCartGoodsView orderCartGoodsView = new OrderCartGoodsView(mContext);
                                orderCartGoodsView.updateViewByData(item);
                                linContainer.addView(orderCartGoodsView);
                            }
                        }
                        // invoiceBean is only assigned in requestSubmitOrder, so this block runs
                        // only after a submit attempt. It restores mBillType and the label from
                        // the bean that was sent.
                        if (invoiceBean != null) {
                            // Invoice type 2 with no company title is treated as VAT (kind 3). The
                            // VAT label is only written when VAT details are present.
                            if (invoiceBean.getInvoice_type() == 2 && TextUtils.isEmpty(invoiceBean.getCompany_title())) {
                                VatInvoiceInfo vat_invoice = invoiceBean.getVat_invoice();
                                if (vat_invoice != null) {
                                    setZzsNotice();
                                    txt_invoice_msg.setText("公司增票(" + vat_invoice.getVatCompanyName() + ")");
                                    lin_invoice_address.setVisibility(View.GONE);
                                }
                                mBillType = 3;
                            } else if (!TextUtils.isEmpty(invoiceBean.getPersonal_title())) {
                                mBillType = 1;
                                txt_invoice_msg.setText("个人(个人发票)");
                                lin_invoice_address.setVisibility(View.GONE);
                            } else if (!TextUtils.isEmpty(invoiceBean.getCompany_title())) {
                                mBillType = 2;
                                txt_invoice_msg.setText("公司普票(" + invoiceBean.getCompany_title() + ")");
                                lin_invoice_address.setVisibility(View.GONE);
                            } else {
                                mBillType = 1;
                                txt_invoice_msg.setText("个人(个人发票)");
                                lin_invoice_address.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ToastUtil.showAppShortText(response.getMessage());
                    }
                } else {
                    ToastUtil.showAppShortText(response.getMessage());
                }
            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }
        };
        Consumer<Throwable> failConsumer = throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        };
        APIRequestUtil.quoteGetCart(quoteId, successConsumer, failConsumer);
    }

    /**
     * Creates a quote for the SKU. On success it stores quoteId and then starts the address and
     * cart-detail loads, both of which rely on it. A response with a non-zero code starts nothing
     * and shows nothing.
     */
    private void requestCreateCart() {
        Consumer<AddProductToCartResponse> successConsumer = response -> {
            if (response.getCode() == 0) {
                quoteId = response.getData().getQuote_id();
                requestOwnAddresses();
                requestCartDetail();
            }
        };
        Consumer<Throwable> failConsumer = throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        };
        //加入购物车
        APIRequestUtil.quoteCreate(sku, successConsumer, failConsumer);
    }

    /**
     * Counts the customer's coupons to set the coupon row text and colour; the row is enabled only
     * when at least one coupon exists.
     */
    private void requestGetAccount() {
        mProgressLoadingDialog.show();
        APIRequestUtil.getAccount(response -> {
            if (response.getCode() == 0) {
                couponList = response.getData().getCoupons();
                if (couponList != null && couponList.size() > 0) {
                    txtCouponMsg.setText("您有" + couponList.size() + "张未使用的优惠券");
                    txtCouponMsg.setTextColor(mContext.getResources().getColor(R.color.font_color_red));
                    linCoupon.setEnabled(true);
                } else {
                    txtCouponMsg.setText(getResources().getString(R.string.no_coupon));
                    txtCouponMsg.setTextColor(mContext.getResources().getColor(R.color.font_color_gray));
                    linCoupon.setEnabled(false);
                }
            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }
            mProgressLoadingDialog.cancel();
        }, throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }

    /**
     * Picks the address marked as default shipping, or the first address when none is marked. It
     * builds a ShippingAddress from it and posts it as an AddAddressEvent, so onAddAddressEvent
     * handles it the same way as an address chosen on another screen.
     */
    private void requestOwnAddresses() {
        mProgressLoadingDialog.show();
        APIRequestUtil.getOwnAddresses(SpUtil.get("access_token"),
                response -> {
                    mProgressLoadingDialog.cancel();
                    if (response.getCode() == 0) {
                        GetCustomerAddressData data = response.getData();
                        List<AddressListItem> addresses = data == null ? null : data.getAddressList();
                        boolean hasDefaultAddress = false;
                        AddressListItem defaultAddressItem = null;
                        if (addresses != null) {
                            int defaultRegionId = 0;
                            // The loop stops at the first default address. The id values it parses
                            // per item are local and go out of scope unused.
                            for (AddressListItem item : addresses) {
                                List<CustomAttribute> customAttributes = item.getCustomAttributes();
                                if (customAttributes != null) {
                                    int extraCityId = 0;
                                    int extraDistrictId = 0;
                                    int extraTownId = 0;
                                    for (CustomAttribute customAttribute : customAttributes) {
                                        if ("city_id".equals(customAttribute.getAttributeCode())) {
                                            extraCityId = Integer.valueOf(customAttribute.getValue());
                                        }
                                        if ("district_id".equals(customAttribute.getAttributeCode())) {
                                            extraDistrictId = Integer.valueOf(customAttribute.getValue());
                                        }
                                        if ("town_id".equals(customAttribute.getAttributeCode())) {
                                            extraTownId = Integer.valueOf(customAttribute.getValue());
                                        }
                                    }
                                }
                                if (Boolean.TRUE.equals(item.getDefaultShipping())) { //默认的收货地址
                                    defaultRegionId = item.getRegionId();
                                    defaultAddressItem = item;
                                    hasDefaultAddress = true;
                                    break;
                                }
                            }
                            // Only reached when no default was found, so a non-empty list falls
                            // back to its first entry.
                            if (defaultAddressItem == null && !hasDefaultAddress && addresses.size() > 0) {
                                defaultAddressItem = addresses.get(0);
                                defaultRegionId = defaultAddressItem.getRegionId();
                                hasDefaultAddress = true;
                            }
                        }

                        if (hasDefaultAddress) {
                            ShippingAddress shippingAddress = new ShippingAddress();
                            // Name is last name followed by first name with no separator; for
                            // example, "Li" and "Wei" give "LiWei".
                            shippingAddress.setCustomer_name(defaultAddressItem.getLastname() + defaultAddressItem.getFirstname());
                            if (defaultAddressItem.getStreet() != null && !defaultAddressItem.getStreet().isEmpty()) {
                                shippingAddress.setStreet(defaultAddressItem.getStreet().get(0));
                            }
                            shippingAddress.setTelephone(defaultAddressItem.getTelephone());
                            List<CustomAttribute> customAttributes = defaultAddressItem.getCustomAttributes();
                            if (customAttributes != null) {
                                for (CustomAttribute attribute : customAttributes) {
                                    if ("district".equalsIgnoreCase(attribute.getAttributeCode())) {
                                        shippingAddress.setDistrict(attribute.getValue());
                                    } else if ("district_id".equalsIgnoreCase(attribute.getAttributeCode())) {
                                        // Integer.valueOf throws NumberFormatException when an id
                                        // attribute is not numeric, and that exception is not
                                        // caught here.
                                        shippingAddress.setDistrict_id(Integer.valueOf(attribute.getValue()));
                                    } else if ("city_id".equalsIgnoreCase(attribute.getAttributeCode())) {
                                        // The city name is only copied when a city_id attribute
                                        // exists, so an address without one keeps a null city.
                                        shippingAddress.setCity(defaultAddressItem.getCity());
                                        shippingAddress.setCity_id(Integer.valueOf(attribute.getValue()));
                                    } else if ("town".equalsIgnoreCase(attribute.getAttributeCode())) {
                                        shippingAddress.setTown(attribute.getValue());
                                    } else if ("town_id".equalsIgnoreCase(attribute.getAttributeCode())) {
                                        shippingAddress.setTown_id(Integer.valueOf(attribute.getValue()));
                                    }
                                }
                            }
                            shippingAddress.setAddress_id(defaultAddressItem.getId());
                            shippingAddress.setRegion(defaultAddressItem.getRegion() == null ? null : defaultAddressItem.getRegion().getRegion());
                            RegionDetail region = defaultAddressItem.getRegion();
                            // A missing region leaves region and region_id null.
                            shippingAddress.setRegion_id(region != null ? region.getRegionId() : null); //省级区域ID
                            EventBusUtil.getDefault().post(new AddAddressEvent(shippingAddress));
                        } else {
                            // With no address at all, only the add-address row is shown;
                            // mShippingAddress stays null, which blocks payment selection and
                            // submission.
                            linAddAddress.setVisibility(View.VISIBLE);
                            linAddress.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showAppShortText(response.getMessage());
                    }
                },
                throwable -> {
                    mProgressLoadingDialog.cancel();
                    LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
                });
    }

    private void requestRefreshTotalInformation() {
    }

    /**
     * Builds the submit request from the current fields: the address, payment code, the fixed
     * agreement ids 1 and 2, staff id, SKU and quote id. It then acts on the response according to
     * the payment code.
     */
    private void requestSubmitOrder() {
        mProgressLoadingDialog.show();
        SubmitOrderRequest orderRequest = new SubmitOrderRequest();
        orderRequest.setShipping_address(mShippingAddress);
        orderRequest.setPayment_method(mPayType);
        List<Integer> agreementIds = new ArrayList<>();
        agreementIds.add(1);
        agreementIds.add(2);
        orderRequest.setAgreement_ids(agreementIds);
        orderRequest.setIsr_id(isrId);
        orderRequest.setSku(sku);
        orderRequest.setQuote_id(quoteId);
        // The invoice object is created once and then reused. Each mBillType case overwrites the
        // fields it sets and clears the title of the other ordinary invoice kind.
        if (invoiceBean == null) {
            invoiceBean = new InvoiceBean();
        }
        switch (mBillType) {
            case 1:
                invoiceBean.setInvoice_type(3);
                invoiceBean.setPersonal_title("个人");
                invoiceBean.setCompany_title(null);
                invoiceBean.setCompany_taxid(null);
                invoiceBean.setVat_invoice(new VatInvoiceInfo("", "", "", "", "", "", "", "", ""));
                break;
            case 2:
                invoiceBean.setInvoice_type(3);
                invoiceBean.setPersonal_title(null);
                invoiceBean.setCompany_title(mBillComTitle);
                invoiceBean.setCompany_taxid(mBillComTaxid);
                invoiceBean.setVat_invoice(new VatInvoiceInfo("", "", "", "", "", "", "", "", ""));
                break;
            case 3:
                invoiceBean.setInvoice_type(2);
                invoiceBean.setVat_invoice(new VatInvoiceInfo(mBillZzsComName, mBillZzsComId, mBillZzsRegAddress,
                        mBillZzsRegPhone, mBillZzsBankName, mBillZzsBankAccount,
                        mBillZzsReceiverName, mBillZzsReceiverPhone, mBillZzsReceiverAddress));
                break;
            default:
                break;
        }
        orderRequest.setInvoice(invoiceBean);
        APIRequestUtil.preOrderSubmit(orderRequest, response -> {
            mProgressLoadingDialog.cancel();
            // The submit button was made unclickable in onViewClick, so both callbacks turn it
            // back on.
            txtSubmitOrder.setClickable(true);
            if (response.getCode() == 0) {
                SubmitOrderResponse.DataBean data = response.getData();
                orderId = data.getOrder_id();
                // These two methods need no payment step, so the order details open at once.
                if ("cashondelivery".equals(mPayType) || "banktransfer".equals(mPayType)) { //货到付款和银行转账下单后进入订单详情
                    mAppNavigator.gotoOrderDetailsScreen(orderId);
                    finish();
                } else if ("alipay".equals(mPayType)) { //支付宝支付
                    // Without pay parameters, Alipay cannot be started; the screen shows the
                    // failure and still opens the created order.
                    if (data.getPay_param() == null) {
                        ToastUtil.showAppShortText("支付宝支付失败");
                        finish();
                        mAppNavigator.gotoOrderDetailsScreen(orderId);
                        return;
                    }
                    callAliPay(data.getPay_param().getOrder_string());
                } else if ("wechatpay".equals(mPayType)) { //微信支付
                    // callWXPay checks the pay parameters itself and closes the screen only when
                    // the request is sent.
                    callWXPay(data);
                } else {
                    ToastUtil.showAppShortText("客户端尚不支持此支付方式");
                }
            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }
        }, throwable -> {
            mProgressLoadingDialog.cancel();
            txtSubmitOrder.setClickable(true);
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }

    /**
     * Turns parts of the agreement text into two links that open web pages. The checkbox needs
     * LinkMovementMethod for the spans to receive taps, and the transparent highlight hides the
     * press colour.
     */
    private void setTermsAndConditionsAndPrivate(CheckBox cbAgreement) {
        if (cbAgreement == null) return;
        String agreementTitle = getResources().getString(R.string.txt_agreement_title_order);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(agreementTitle);
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mAppNavigator.gotoWebView("条款和条件", "https://shop.example//app/terms-and-conditions");
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mAppNavigator.gotoWebView("隐私政策", "https://shop.example//app/privacy");
            }
        };

        // Offsets are character positions in the agreement string with the end excluded: the terms
        // link covers 7 to 11 and the privacy link covers 14 to 17. They must be changed together
        // with that string resource.
        builder.setSpan(termsSpan, 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan terms_fcs = new ForegroundColorSpan(Color.parseColor("#99d5ef"));
        ForegroundColorSpan privacy_fcs = new ForegroundColorSpan(Color.parseColor("#99d5ef"));
        builder.setSpan(terms_fcs, 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacy_fcs, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置可点击链接的高亮色和移动方式后再设置文本
        cbAgreement.setHighlightColor(Color.TRANSPARENT);
        cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        cbAgreement.setText(builder);
    }

    /**
     * Works out which optional payment methods the server list offers and opens the picker with
     * them. Alipay is always passed as available. The chosen method comes back as a
     * PayWayClickEvent.
     */
    private void showPayWayDialog() {
        boolean hasBank = false;
        boolean hasCod = false;
        boolean hasWx = false;
        if (paymentsBeanList != null && paymentsBeanList.size() > 0) {
            for (PaymentsBean p : paymentsBeanList) {
                switch (p.getCode()) {
                    case "banktransfer":
                        hasBank = true;
                        break;
                    case "cashondelivery":
                        hasCod = true;
                        break;
                    case "wechatpay":
                        // WeChat Pay is offered only when the server lists it and the WeChat app
                        // is installed on the device.
                        boolean isInstalled = api.isWXAppInstalled();
                        hasWx = isInstalled;
                        break;
                }
            }
        }
        PayPopupWindowHelper popupWindowHelper = new PayPopupWindowHelper(mContext);
        popupWindowHelper.setCancelInterface(() -> {
            if (linPayWay != null) {
                linPayWay.setClickable(true);
            }
        });
        // Cancelling the picker re-enables the payment row through the cancel callback.
        popupWindowHelper.showDialog(true, hasWx, hasBank, hasCod).show();
    }

    /**
     * Checks, in this order, that there is an address, a payment label and an accepted agreement.
     * Each failed check shows a toast and makes the submit button clickable again.
     */
    private void submitOrder() {
        if (mShippingAddress == null) {
            txtSubmitOrder.setClickable(true);
            ToastUtil.showAppShortText("请添加收货地址");
        } else if (TextUtils.isEmpty(txtPayWay.getText().toString())) {
            txtSubmitOrder.setClickable(true);
            ToastUtil.showAppShortText("请先支付方式");
        } else {
            // The staff id is stored even when the agreement check then fails.
            isrId = edtSaleManId.getText().toString();
            if (!cbAgreement.isChecked()) {
                txtSubmitOrder.setClickable(true);
                ToastUtil.showAppShortText("请阅读并接受条款和条件以及隐私政策");
            } else {
                requestSubmitOrder();
            }
        }
    }

    /**
     * Receives both the preselected address and one picked on the address screen. The event
     * without an address, posted after a delete, changes nothing here.
     */
    @Subscribe
    public void onAddAddressEvent(AddAddressEvent addAddressEvent) {
        if (addAddressEvent.getShippingAddress() == null) {
            return;
        }
        // The stored address is the object from the event, so changes below also change the
        // caller's object.
        this.mShippingAddress = addAddressEvent.getShippingAddress();
        linAddAddress.setClickable(true);
        linAddress.setClickable(true);
        linAddAddress.setVisibility(View.GONE);
        txtCusName.setText(mShippingAddress.getCustomer_name());
        txtCusPhone.setText(PhoneFormatUtil.formatPhone(mShippingAddress.getTelephone()));
        String region = mShippingAddress.getRegion();
        String city = " " + mShippingAddress.getCity();
        // Missing district or town parts are left out together with their spaces. For example,
        // region "R", city "C", no district, town "T" and street "S" give "R C T S".
        String district = mShippingAddress.getDistrict() == null ? "" : " " + mShippingAddress.getDistrict();
        String town = mShippingAddress.getTown() == null ? "" : " " + mShippingAddress.getTown();
        txtCusAddress.setText(region + city + district + town + " " + mShippingAddress.getStreet());
        preorderShippingFee(); //触发运费的请求, 点击添加地址时
        // The VAT receiver defaults to the shipping contact; a later bill address event overwrites
        // these fields.
        mBillZzsReceiverName = mShippingAddress.getCustomer_name();
        mBillZzsReceiverPhone = mShippingAddress.getTelephone();
        mBillZzsReceiverAddress = region + city + district + town + " " + mShippingAddress.getStreet();
        linAddress.setVisibility(View.VISIBLE);
        // The id read from the address list is cleared after the fee request starts, so the
        // address sent by requestSubmitOrder carries no address id.
        mShippingAddress.setAddress_id(null);
        requestRefreshTotalInformation();
    }

    @Subscribe
    public void onAddBillAddressEvent(AddBillAddressEvent addBillAddressEvent) {
        // Shows the chosen bill address in place of its placeholder message and makes it the VAT
        // receiver, replacing the values copied from the shipping address.
        this.mBillingAddress = addBillAddressEvent.getShippingAddress();
        txt_invoice_address_msg.setVisibility(View.GONE);
        rl_invoice_address.setVisibility(View.VISIBLE);
        txt_bill_cus_name.setText(mBillingAddress.getCustomer_name());
        txt_bill_cus_phone.setText(PhoneFormatUtil.formatPhone(mBillingAddress.getTelephone()));
        String region = mBillingAddress.getRegion();
        String city = " " + mBillingAddress.getCity();
        String district = mBillingAddress.getDistrict() == null ? "" : " " + mBillingAddress.getDistrict();
        String town = mBillingAddress.getTown() == null ? "" : " " + mBillingAddress.getTown();
        txt_bill_cus_address.setText(region + city + district + town + " " + mBillingAddress.getStreet());
        mBillZzsReceiverName = mBillingAddress.getCustomer_name();
        mBillZzsReceiverPhone = mBillingAddress.getTelephone();
        mBillZzsReceiverAddress = region + city + district + town + " " + mBillingAddress.getStreet();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this, true);
        StatusBarUtil.setTransparentStatusBar(this);
        ButterKnife.bind(this);
        ToolbarUtil.setup(this, toolbar);
        getValueByIntent();
        // These requests start before api is assigned below. api is read only later, in
        // showPayWayDialog and callWXPay, which both run after user actions.
        preOderPayments();
        requestGetAccount();
        initView();
        // Registers the app id with the WeChat SDK; the result is only logged, and callWXPay does
        // not check it.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        isBindWXPayOK = api.registerApp(APP_ID);
        LogUtil.debug("注册微信App: " + isBindWXPayOK);
        logPageStart(this, getPageStartInfo());
    }

    @Subscribe
    public void onPayWayClickEvent(PayWayClickEvent payWayClickEvent) {
        linPayWay.setClickable(true);
        // An unknown code is still stored, but the label keeps its previous text.
        mPayType = payWayClickEvent.getPayWay();
        switch (mPayType) {
            case "banktransfer":
                txtPayWay.setText("银行转账");
                break;
            case "alipay":
                txtPayWay.setText("支付宝");
                break;
            case "wechatpay":
                txtPayWay.setText("微信支付");
                break;
            case "cashondelivery":
                txtPayWay.setText("货到付款");
                break;
        }
        //切换了支付方式，也需要刷新计算合计价格
        requestRefreshTotalInformation();
    }

    @Subscribe
    public void onCouponUseEvent(CouponUseEvent couponUseEvent) {
        // Reloads the quote so the totals include the coupon change; the event contents are not
        // read.
        requestCartDetail();
    }

    @Override
    public void onResume() {
        // Turns back on every row that onViewClick disabled before leaving the screen; returning
        // from any opened screen passes through here.
        try {
            linAddAddress.setClickable(true);
            linAddress.setClickable(true);
            linPayWay.setClickable(true);
            linCoupon.setClickable(true);
            lin_invoice.setClickable(true);
            lin_invoice_address.setClickable(true);
        } catch (Exception e) {
        }
        super.onResume();
    }

    @OnClick({R.id.lin_address, R.id.lin_add_address, R.id.lin_pay_way, R.id.txt_submit_order, R.id.lin_coupon, R.id.ll_invoice, R.id.ll_invoice_address})
    public void onViewClick(View view) {
        // 防止重复点击
        view.setClickable(false);
        // Branches that navigate away rely on onResume to re-enable the view; branches that stay
        // here re-enable it themselves.
        switch (view.getId()) {
            case R.id.txt_submit_order:
                submitOrder();
                break;
            case R.id.lin_address:
                mAppNavigator.gotoAllAddress(true);
                break;
            case R.id.lin_add_address:
                mAppNavigator.gotoAllAddress(true);
                break;
            case R.id.lin_pay_way:
                // Payment choice needs an address first, because shipping costs depend on it.
                if (mShippingAddress == null) {
                    ToastUtil.showAppShortText("请先添加收货地址");
                    txtSubmitOrder.setClickable(true);
                    linPayWay.setClickable(true);
                } else {
                    showPayWayDialog();
                }
                break;
            case R.id.lin_coupon:
                // The coupon list goes to the coupon screen as JSON, together with the SKU, quote
                // id and current coupon code.
                if (couponList != null && couponList.size() > 0) {
                    String coupons = new Gson().toJson(couponList);
                    mAppNavigator.gotoCoupon("from_add_pro_order", sku, quoteId, coupons, curCouponCode);
                }
                break;
            case R.id.ll_invoice:
                mAppNavigator.gotoInvoiceHeader(true);
                break;
            case R.id.ll_invoice_address:
                mAppNavigator.gotoAllInvoiceAddress(Boolean.TRUE);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onAddInvoiceEvent(AddInvoiceEvent addInvoiceEvent) {
        // Maps the invoice from the header screen to mBillType and its label, and keeps the fields
        // requestSubmitOrder needs for that kind.
        if (addInvoiceEvent != null && addInvoiceEvent.getTaxInvoice() != null) {
            TaxInvoice taxInvoice = addInvoiceEvent.getTaxInvoice();
            // Type 1 is personal and type 2 is a company ordinary invoice. Any other type falls
            // through to VAT, which copies all six company fields.
            if (taxInvoice.getInvoice_type() == 1) {
                mBillType = 1;
                txt_invoice_msg.setText("个人(个人发票)");
                lin_invoice_address.setVisibility(View.GONE);
            } else if (taxInvoice.getInvoice_type() == 2) {
                mBillType = 2;
                mBillComTitle = taxInvoice.getCompany_title();
                mBillComTaxid = taxInvoice.getCompany_tax_id();
                txt_invoice_msg.setText("公司普票(" + taxInvoice.getCompany_title() + ")");
                lin_invoice_address.setVisibility(View.GONE);
            } else {
                mBillType = 3;
                txt_invoice_msg.setText("公司增票(" + taxInvoice.getVat_company() + ")");
                mBillZzsComName = taxInvoice.getVat_company();
                mBillZzsComId = taxInvoice.getVat_tax_id();
                mBillZzsRegPhone = taxInvoice.getVat_phone();
                mBillZzsBankName = taxInvoice.getVat_bank();
                mBillZzsRegAddress = taxInvoice.getVat_address();
                mBillZzsBankAccount = taxInvoice.getVat_account();
                lin_invoice_address.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        // Replaces whatever title the base toolbar setup set.
        setTitle("填写订单");
    }

    // 校验公司税号长度
    private boolean isValidComIdLength(int length) {
        // Accepts exactly 15, 17, 18 or 20 characters; for example, 16 returns false.
        if (length == 15 || length == 17 || length == 18 || length == 20)
            return true;
        return false;
    }
}
