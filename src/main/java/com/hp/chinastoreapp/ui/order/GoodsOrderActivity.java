/*
 * Drives the order confirmation screen. It loads the cart and the customer's saved addresses, then
 * shows totals, coupon, payment method and invoice choice, then submits the order and starts the
 * chosen payment. onCreate starts two requests: requestCartDetail fills prices, goods, coupon,
 * payment and invoice state, and requestOwnAddresses picks an address and posts it as an
 * AddAddressEvent. When the address, coupon or payment method changes,
 * requestRefreshTotalInformation re-prices the order and re-checks which payment methods the
 * server offers. Choices made elsewhere arrive as subscribed events, and mShippingAddress,
 * mPayType, mBillType and the mBill* strings hold that state until requestSubmitOrder reads it.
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
import com.hp.chinastoreapp.model.CartDetail;
import com.hp.chinastoreapp.model.CartDetailDataBean;
import com.hp.chinastoreapp.model.CartItem;
import com.hp.chinastoreapp.model.CouponItem;
import com.hp.chinastoreapp.model.InvoiceBean;
import com.hp.chinastoreapp.model.PaymentsBean;
import com.hp.chinastoreapp.model.ShippingAddress;
import com.hp.chinastoreapp.model.TaxInvoice;
import com.hp.chinastoreapp.model.TotalInformationBean;
import com.hp.chinastoreapp.model.VatInvoiceInfo;
import com.hp.chinastoreapp.model.request.GetCartDetailsRequest;
import com.hp.chinastoreapp.model.request.SubmitOrderRequest;
import com.hp.chinastoreapp.model.request.TotalInformationRequest;
import com.hp.chinastoreapp.model.response.AddressListItem;
import com.hp.chinastoreapp.model.response.CustomAttribute;
import com.hp.chinastoreapp.model.response.GetCartDetailsResponse;
import com.hp.chinastoreapp.model.response.GetCustomerAddressData;
import com.hp.chinastoreapp.model.response.GetCustomerAddressResponse;
import com.hp.chinastoreapp.model.response.RegionDetail;
import com.hp.chinastoreapp.model.response.SubmitOrderResponse;
import com.hp.chinastoreapp.model.response.TotalInformationCarEddItem;
import com.hp.chinastoreapp.model.response.TotalInformationResponse;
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

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

import app.util.EventBusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.otto.Subscribe;

import com.google.gson.Gson;

public class GoodsOrderActivity extends BaseActivity {
    /**
     * Intent extra keys. getValueByIntent reads the four id extras and defaults each one to 0 when
     * it is absent.
     */
    public static final String REGION_ID = "regionId";//选中的regionId
    public static final String CITY_ID = "cityId";
    public static final String DISTRICT_ID = "districtId";
    public static final String TOWN_ID = "townId";

    public static final String CUR_SHIPPING_METHOD = "curShippingMethod";//配送方式

    /**
     * This app id is passed both to WXAPIFactory.createWXAPI and to registerApp in onCreate.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;
    @BindView(R.id.btn_right_1)
    public ImageView btnRight1;
    @BindView(R.id.txt_right_1)
    public TextView txtRight1;
    @BindView(R.id.btn_right_2)
    public ImageView btnRight2;
    @BindView(R.id.img_right_2)
    public BGABadgeImageView imgRight2;
    @BindView(R.id.txt_right_2)
    public TextView txtRight2;
    @BindView(R.id.txt_cus_name)
    public TextView txtCusName;
    @BindView(R.id.txt_cus_phone)
    public TextView txtCusPhone;
    @BindView(R.id.edt_sale_man_id)
    public EditText edtSaleManId;
    @BindView(R.id.txt_cus_address)
    public TextView txtCusAddress;
    @BindView(R.id.lin_address)
    public LinearLayout linAddress;
    @BindView(R.id.lin_container)
    public LinearLayout linContainer;
    @BindView(R.id.txt_goods_total)
    public TextView txtGoodsTotal;
    @BindView(R.id.txt_goods_coupon)
    public TextView txtGoodsCoupon;
    @BindView(R.id.txt_fare)
    public TextView txtFare;
    @BindView(R.id.txt_sum_total)
    public TextView txtSumTotal;
    @BindView(R.id.txt_pay_way)
    public TextView txtPayWay;
    @BindView(R.id.txt_submit_order)
    public TextView txtSubmitOrder;
    @BindView(R.id.cb_agreement)
    public CheckBox cbAgreement;
    @BindView(R.id.txt_sum_total1)
    public TextView txtSumTotal1;
    @BindView(R.id.img_service_phone)
    public ImageView imgServicePhone;
    @BindView(R.id.lin_pay_way)
    public LinearLayout linPayWay;
    @BindView(R.id.recycler_view_instructions)
    public RecyclerView recyclerInstructions;
    @BindView(R.id.txt_bank_notice)
    public TextView txtBankNotice;
    @BindView(R.id.lin_coupon)
    public LinearLayout linCoupon;
    @BindView(R.id.lin_add_address)
    public LinearLayout linAddAddress;
    @BindView(R.id.txt_coupon_msg)
    public TextView txtCouponMsg;
    @BindView(R.id.txt_invoice_address_msg)
    public TextView txt_invoice_address_msg;
    @BindView(R.id.txt_invoice_msg)
    public TextView txt_invoice_msg;
    @BindView(R.id.rl_invoice_address)
    public View rl_invoice_address;
    @BindView(R.id.txt_bill_cus_name)
    public TextView txt_bill_cus_name;
    @BindView(R.id.txt_bill_cus_phone)
    public TextView txt_bill_cus_phone;
    @BindView(R.id.txt_bill_cus_address)
    public TextView txt_bill_cus_address;
    @BindView(R.id.ll_invoice)
    public View lin_invoice;
    @BindView(R.id.ll_invoice_address)
    public View lin_invoice_address;
    /**
     * Address sent with the totals refresh and the order submit. It is null until an address
     * arrives from the cart or from an AddAddressEvent, and submitOrder and the pay-way row refuse
     * to go on while it is null.
     */
    private ShippingAddress mShippingAddress;
    private ShippingAddress mBillingAddress;
    /**
     * Payment methods the server offered in the last successful totals refresh. showPayWayDialog
     * enables its options from this list, and it is null before the first refresh.
     */
    private List<PaymentsBean> paymentsBeanList;
    /**
     * Current payment code: "alipay", "wechatpay", "cashondelivery" or "banktransfer" in the
     * branches below. It is sent with the refresh and the submit, and reset to "alipay" when a
     * refresh does not list it.
     */
    private String mPayType = "alipay";
    private int regionId, cityId, districtId, townId;
    /**
     * Text of edtSaleManId, read in submitOrder and sent with the order.
     */
    private String isrId;
    /**
     * Id of the submitted order, set from the submit response. The Alipay result handler and the
     * offline payment paths open the order details with it, and callWXPay stores it in SpUtil.
     */
    private String orderId;
    /**
     * Coupons from the last cart detail load. The totals refresh reuses it to label the applied
     * coupon, and onViewClick passes it as JSON to the coupon screen.
     */
    private List<CouponItem> couponList;
    private IWXAPI api;
    private boolean isBindWXPayOK;
    /**
     * Code of the coupon applied on the server. It comes from the cart detail and is then replaced
     * by each totals refresh, and it is passed to the coupon screen as the current selection.
     */
    private String curCouponCode;
    /**
     * Invoice entries from the last totals refresh; each refresh replaces the whole list.
     */
    private List<Integer> invoices = new ArrayList<>();
    /**
     * Local invoice kind: 1 personal, 2 company, 3 VAT. requestSubmitOrder sends kinds 1 and 2 as
     * server invoice_type 3 and kind 3 as server type 2, and requestCartDetail maps the server
     * value back.
     */
    private int mBillType = 1;
    /**
     * Created on the first submit and reused afterwards, with its fields overwritten according to
     * mBillType.
     */
    private InvoiceBean invoiceBean;
    /**
     * Cart items keyed by SKU, filled by requestCartDetail so the totals refresh can attach
     * delivery estimates to the same objects. A repeated SKU keeps only the last item.
     */
    private HashMap<String, CartItem> cartMap = new HashMap<>();
    //-------------个人普票
    private String mPersonalTitle;
    //-------------公司普票
    private String mBillComTitle;
    /**
     * Company title and tax id sent when mBillType is 2. They are set from the cart invoice or
     * from an AddInvoiceEvent.
     */
    private String mBillComTaxid;
    //-------------增值税
    private String mBillZzsComName;
    /**
     * VAT invoice details sent when mBillType is 3. Company, tax id, registration and bank fields
     * come from the cart invoice or from an AddInvoiceEvent.
     */
    private String mBillZzsComId;
    private String mBillZzsRegAddress;
    private String mBillZzsRegPhone;
    private String mBillZzsBankName;
    private String mBillZzsBankAccount;
    /**
     * Receiver fields of the VAT invoice, taken from whichever shipping or billing address event
     * came last. The address is joined as region, city, district, town and street.
     */
    private String mBillZzsReceiverName;
    private String mBillZzsReceiverPhone;
    private String mBillZzsReceiverAddress;

    /**
     * Converts full-width characters to half-width. The ideographic space U+3000 (12288) becomes
     * an ASCII space, and full-width forms U+FF01 to U+FF5E move down by 65248 onto ASCII 33 to
     * 126, so full-width 'A' (65313) becomes 'A' (65). Other characters pass through unchanged,
     * and the input must be non-null.
     */
    private String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288)//空格
            {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * This handler is created on the thread that constructs the activity. Payment results posted
     * from the Alipay worker thread are therefore handled on the UI thread, where toasts, finish
     * and navigation are allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 carries the Map that PayTask.payV2 returned in callAliPay.
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showAppShortText("\u652f\u4ed8\u5b9d\u652f\u4ed8\u6210\u529f");
                    } else {
                        ToastUtil.showAppShortText("\u652f\u4ed8\u5b9d\u652f\u4ed8\u5931\u8d25");
                    }
                    // Whatever the status, the screen closes and opens the details of the order
                    // that requestSubmitOrder already created.
                    finish();
                    mAppNavigator.gotoOrderDetailsScreen(orderId);
                }
                break;
                default:
                    break;
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and before any request callback touches the
        // bound views. The address and cart requests are both asynchronous, so their callbacks may
        // arrive in either order.
        super.onCreate(savedInstanceState);
        //状态栏状态
        StatusBarUtil.setLightStatusBar(this, false);
        //沉侵状态栏
        StatusBarUtil.setTranslucent(this);
        //解析控件
        ButterKnife.bind(this);
        //toolbar初始化
        ToolbarUtil.init(this, toolbar);
        //获取intent数据
        getValueByIntent();
        requestOwnAddresses();
        initView();
        //业务操作
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        isBindWXPayOK = api.registerApp(APP_ID);
        LogUtil.debug("\u6ce8\u518c\u5fae\u4fe1App: " + isBindWXPayOK);
        logPageStart(this, getPageStartInfo());
    }

    private void getValueByIntent() {
        regionId = getIntent().getIntExtra(REGION_ID, 0);
        cityId = getIntent().getIntExtra(CITY_ID, 0);
        districtId = getIntent().getIntExtra(DISTRICT_ID, 0);
        townId = getIntent().getIntExtra(TOWN_ID, 0);
    }

    private void initOrderGoodsList() {
        // Shows one OrderCartGoodsView without data until requestCartDetail replaces the
        // container's children with one view per cart item.
        linContainer.removeAllViews();
        OrderCartGoodsView subView = new OrderCartGoodsView(mContext);
        linContainer.addView(subView);
    }

    private void initView() {
        //初始化隐私协议和服务条款
        setTermsAndConditionsAndPrivate(cbAgreement);
        //初始化界面

        linAddress.setVisibility(View.GONE);

        setPersonNotice();
        // Alipay is the starting method. requestCartDetail replaces it with the cart's saved
        // method when there is one, and the totals refresh falls back to it when the chosen method
        // is not offered.
        mPayType = "alipay";
        txtPayWay.setText("\u652f\u4ed8\u5b9d");
        //初始化商品列表
        initOrderGoodsList();
        //重新发起购物车信息请求，初始化金额信息显示
        requestCartDetail();
    }

    private void setPersonNotice() {
    }

    private void setZzsNotice() {
    }

    private void payByJD(final String payMode, final String bankId) {
    }

    private void callAliPay(final String orderString) {
        // PayTask.payV2 blocks until the payment ends, so it runs on a new thread rather than the
        // UI thread. Its result map is posted to mHandler as message 1.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsOrderActivity.this);
                // Html.fromHtml unescapes HTML entities in the server's order string, so "&amp;"
                // reaches Alipay as "&".
                Map<String, String> payResult = alipay.payV2(Html.fromHtml(orderString).toString(), true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = payResult;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void callWXPay(SubmitOrderResponse.DataBean data) {
        //正常业务操作
        SubmitOrderResponse.DataBean.PayParam payParam = data.getPay_param();
        // A missing pay_param gives a null result code, which fails the case-insensitive "SUCCESS"
        // check and takes the error branch.
        String resultCode = payParam == null ? null : payParam.getResult_code();
        if ("SUCCESS".equalsIgnoreCase(resultCode)) {
            // The order id is kept in SpUtil under "orderId" before the WeChat request is sent.
            // The failure branch sets it to an empty string instead.
            SpUtil.put("orderId", orderId);
            PayReq request = new PayReq();
            request.appId = payParam.getAppid();
            request.partnerId = payParam.getPartnerid();
            request.prepayId = payParam.getPrepayid();
            // Fixed package value used by the WeChat Pay SDK for app payments. The other fields
            // are copied unchanged from the server's signed parameters.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = payParam.getNoncestr();
            request.timeStamp = payParam.getTimestamp();
            request.sign = payParam.getSign();
            api.sendReq(request);

            // The screen closes right after the request is handed to WeChat. Unlike the Alipay
            // path, nothing here opens the order details.
            finish();
        } else {
            SpUtil.put("orderId", "");
            // Failure shows the server's return_msg, or a fixed message when pay_param is absent,
            // and leaves the screen open.
            ToastUtil.showAppShortText(payParam == null ? "\u670d\u52a1\u5668\u7aef\u751f\u6210\u5fae\u4fe1\u9884\u652f\u4ed8\u8ba2\u5355\u4ea7\u751f\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5" : payParam.getReturn_msg());
        }
    }

    /**
     * Loads the cart with its coupons and fills the totals, goods list, coupon label, saved
     * address, salesperson field, payment method and invoice. A non-zero code, an unsuccessful
     * data block or missing cart details each show the response message and change nothing else.
     */
    private void requestCartDetail() {
        mProgressLoadingDialog.show();

        GetCartDetailsRequest requestBody = new GetCartDetailsRequest();
        // The cart is identified by the masked_id stored in SpUtil.
        requestBody.setMasked_id(SpUtil.get("masked_id"));
        requestBody.setLoad_coupons(true);
        APIRequestUtil.getCartDetails(requestBody, (GetCartDetailsResponse response) -> {
            mProgressLoadingDialog.cancel();
            if (response.getCode() != 0) {
                ToastUtil.showAppShortText(response.getMessage());
                return;
            }

            CartDetailDataBean data = response.getData();

            if (data == null || !data.isSuccess()) {
                ToastUtil.showAppShortText(response.getMessage());
                return;
            }
            CartDetail cartDetail = data.getCart_details();
            if (cartDetail == null) {
                ToastUtil.showAppShortText(response.getMessage());
                return;
            }

            //更新UI
            //商品总价
            txtGoodsTotal.setText(TextFormatUtil.format("\uffe5" + DecimalFormatter.formatFloat(cartDetail.getSubtotal())));
            //商品优惠券
            txtGoodsCoupon.setText(TextFormatUtil.format("-\uffe5" + DecimalFormatter.formatFloat(cartDetail.getDiscount_amount())));
            //商品运费
            txtFare.setText(TextFormatUtil.format("+\uffe5" + DecimalFormatter.formatFloat(cartDetail.getShipping_amount())));
            //订单总价
            txtSumTotal.setText(TextFormatUtil.format("\uffe5" + DecimalFormatter.formatFloat(cartDetail.getGrand_total())));
            // The grand total appears twice: in the price breakdown and in txtSumTotal1.
            txtSumTotal1.setText(TextFormatUtil.format("\uffe5" + DecimalFormatter.formatFloat(cartDetail.getGrand_total())));
            // A null or empty item list keeps the views already in linContainer.
            List<CartItem> cartItemList = cartDetail.getItems();
            if (cartItemList != null && cartItemList.size() > 0) {
                //清除原有列表
                linContainer.removeAllViews();
                for (CartItem mCartItem : cartItemList) {
                    // Each item is cached by SKU for the delivery estimate merge in
                    // requestRefreshTotalInformation.
                    cartMap.put(mCartItem.getExtension_attributes().getSku(), mCartItem);
                    OrderCartGoodsView subView = new OrderCartGoodsView(mContext);
                    //重新封装数据
                    subView.updateViewByData(mCartItem);
                    linContainer.addView(subView);
                }
            }
            couponList = cartDetail.getCoupons();
            curCouponCode = cartDetail.getCoupon_code();
            // With a coupon applied, its entry in couponList is found by code. A "by_percent"
            // coupon with discount_amount 10 shows "- 10%", and other kinds show the amount as
            // currency. If no entry matches, the label keeps its previous text.
            if (!TextUtils.isEmpty(curCouponCode)) {
                for (CouponItem couponItem : couponList) {
                    if (couponItem.getCode().equals(cartDetail.getCoupon_code())) {

                        if (couponItem.getSimple_action().equals("by_percent")) {
                            txtCouponMsg.setText("- " + couponItem.getDiscount_amount() + "%");
                        } else {
                            txtCouponMsg.setText(TextFormatUtil.format("-\uffe5" + DecimalFormatter.formatFloat(couponItem.getDiscount_amount())));
                        }
                        txtCouponMsg.setTextColor(mContext.getResources().getColor(R.color.font_color_blue));
                        linCoupon.setEnabled(true);
                        break;
                    }
                }
            } else {
                // Without an applied coupon, the label shows the count of unused coupons in red.
                // When there are none, it shows the no-coupon text in gray and the row is
                // disabled.
                if (couponList != null && couponList.size() > 0) {
                    txtCouponMsg.setText("\u60a8\u6709" + couponList.size() + "\u5f20\u672a\u4f7f\u7528\u7684\u4f18\u60e0\u5238");
                    txtCouponMsg.setTextColor(mContext.getResources().getColor(R.color.font_color_red));
                    linCoupon.setEnabled(true);
                } else {
                    txtCouponMsg.setText(getResources().getString(R.string.no_coupon));
                    txtCouponMsg.setTextColor(mContext.getResources().getColor(R.color.font_color_gray));
                    linCoupon.setEnabled(false);
                }
            }
            // A cart address counts only when its region_id is not 0. It then becomes
            // mShippingAddress before the totals refresh, which needs that field set.
            if (cartDetail.getShipping_address() != null && cartDetail.getShipping_address().getRegion_id() != 0) {
                mShippingAddress = cartDetail.getShipping_address();
                linAddAddress.setVisibility(View.GONE);
                txtCusName.setText(mShippingAddress.getCustomer_name());
                txtCusPhone.setText(PhoneFormatUtil.formatPhone(mShippingAddress.getTelephone()));
                String mRegion = mShippingAddress.getRegion();
                String mCity = " " + mShippingAddress.getCity();
                String mDistrict = mShippingAddress.getDistrict() == null ? "" : " " + mShippingAddress.getDistrict();
                String mTown = mShippingAddress.getTown() == null ? "" : " " + mShippingAddress.getTown();
                String mStreet = mShippingAddress.getStreet();
                // Parts are joined with spaces and a null district or town is dropped. For
                // example, region "R", city "C", no district, town "T" and street "S" give "R C T
                // S".
                txtCusAddress.setText(mRegion + mCity + mDistrict + mTown + " " + mStreet);
                linAddress.setVisibility(View.VISIBLE);
                requestRefreshTotalInformation();
            }
            // The salesperson field is pre-filled only when the cart holds a non-empty value.
            if (!TextUtils.isEmpty(cartDetail.getIsr_id())) {
                edtSaleManId.setText(cartDetail.getIsr_id());
            }

            // Only the four known codes update the label. An unknown code still becomes mPayType,
            // and the next totals refresh switches to Alipay if the server does not offer it.
            if (!TextUtils.isEmpty(cartDetail.getPayment_method())) {
                mPayType = cartDetail.getPayment_method();

                switch (mPayType) {
                    case "alipay":
                        txtPayWay.setText("\u652f\u4ed8\u5b9d");
                        break;
                    case "wechatpay":
                        txtPayWay.setText("\u5fae\u4fe1\u652f\u4ed8");
                        break;
                    case "cashondelivery":
                        txtPayWay.setText("\u8d27\u5230\u4ed8\u6b3e");
                        break;
                    case "banktransfer":
                        txtPayWay.setText("\u94f6\u884c\u8f6c\u8d26");
                        break;
                    default:
                        break;
                }
            }


            //更新发票信息
            InvoiceBean invoice = cartDetail.getInvoice();
            // A null invoice leaves mBillType as it was, which is 1 on a fresh screen.
            if (invoice != null) {
                // Server invoice_type 2 without a company title maps to local kind 3, and the
                // label changes only when VAT details are present. Otherwise a personal title wins
                // over a company title, and with neither the kind falls back to 1. The label,
                // mBillType and the kind's title or mBillZzs* fields are set as onAddInvoiceEvent
                // sets them, so a submit sends the invoice shown.
                if (invoice.getInvoice_type() == 2 && TextUtils.isEmpty(invoice.getCompany_title())) {
                    VatInvoiceInfo vat_invoice = invoice.getVat_invoice();
                    if (vat_invoice != null) {
                        setZzsNotice();
                        txt_invoice_msg.setText("\u516c\u53f8\u589e\u7968" + "(" + vat_invoice.getVatCompanyName() + ")");
                        mBillZzsComName = vat_invoice.getVatCompanyName();
                        mBillZzsComId = vat_invoice.getVatTaxId();
                        mBillZzsRegPhone = vat_invoice.getVatRegPhone();
                        mBillZzsBankName = vat_invoice.getVatRegBank();
                        mBillZzsRegAddress = vat_invoice.getVatRegAddress();
                        mBillZzsBankAccount = vat_invoice.getVatRegBankAccount();
                        lin_invoice_address.setVisibility(View.GONE);
                    }
                    mBillType = 3;
                } else if (!TextUtils.isEmpty(invoice.getPersonal_title())) {
                    mBillType = 1;
                    txt_invoice_msg.setText("\u4e2a\u4eba" + "(" + "\u4e2a\u4eba\u53d1\u7968" + ")");
                    lin_invoice_address.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(invoice.getCompany_title())) {
                    mBillType = 2;
                    mBillComTitle = invoice.getCompany_title();
                    mBillComTaxid = invoice.getCompany_taxid();
                    txt_invoice_msg.setText("\u516c\u53f8\u666e\u7968" + "(" + invoice.getCompany_title() + ")");
                    lin_invoice_address.setVisibility(View.GONE);
                } else {
                    mBillType = 1;
                    txt_invoice_msg.setText("\u4e2a\u4eba" + "(" + "\u4e2a\u4eba\u53d1\u7968" + ")");
                    lin_invoice_address.setVisibility(View.GONE);
                }

            }

        }, (Throwable volleyError) -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(volleyError.getMessage(), volleyError);
        });
    }

    /**
     * Fetches the saved addresses using the stored access token and picks one to ship to: the
     * first item flagged as default shipping, otherwise the first item. The pick is turned into a
     * ShippingAddress and posted as an AddAddressEvent, which onAddAddressEvent shows and uses to
     * refresh the totals. With no addresses, the add-address row is shown instead.
     */
    private void requestOwnAddresses() {
        mProgressLoadingDialog.show();
        APIRequestUtil.getOwnAddresses(SpUtil.get("access_token"), (GetCustomerAddressResponse response) -> {
            mProgressLoadingDialog.cancel();
            if (response.getCode() != 0) {
                ToastUtil.showAppShortText(response.getMessage());
                return;
            }
            GetCustomerAddressData data = response.getData();
            int defaultRegionId = -1;
            boolean hasDefAddress = false;
            AddressListItem defaultItem = null;

            // A missing data block is treated like an empty address list.
            List<AddressListItem> addressList = data == null ? null : data.getAddressList();


            if (addressList != null) {
                for (AddressListItem item : addressList) {

                    List<CustomAttribute> attributeList = item.getCustomAttributes();
                    int cityId = 0;
                    int districtId = 0;
                    int TownId = 0;
                    if (attributeList != null) {
                        for (CustomAttribute attribute : attributeList) {
                            if ("city_id".equals(attribute.getAttributeCode())) {
                                cityId = Integer.valueOf(attribute.getValue());
                            }
                            if ("district_id".equals(attribute.getAttributeCode())) {
                                districtId = Integer.valueOf(attribute.getValue());
                            }
                            if ("town_id".equals(attribute.getAttributeCode())) {
                                TownId = Integer.valueOf(attribute.getValue());
                            }
                        }
                    }

                    // The loop stops at the first item whose default shipping flag is
                    // Boolean.TRUE; a null flag counts as not default.
                    if (Boolean.TRUE.equals(item.getDefaultShipping())) {
                        hasDefAddress = true;
                        defaultRegionId = item.getRegionId();
                        defaultItem = item;
                        break;
                    }
                }

                // When no address is flagged as default, the first one is used. An empty list
                // leaves hasDefAddress false.
                if (defaultItem == null && !hasDefAddress) {
                    int len = addressList.size();
                    if (len > 0) {
                        defaultItem = addressList.get(0);
                        defaultRegionId = defaultItem.getRegionId();
                        hasDefAddress = true;
                    }
                }
            }

            if (hasDefAddress) {
                ShippingAddress defaultShippingAddress = new ShippingAddress();
                // The name is the last name followed by the first name with nothing between, so
                // "A" and "B" give "AB".
                defaultShippingAddress.setCustomer_name(defaultItem.getLastname() + defaultItem.getFirstname());
                // Only the first street line is kept; an absent or empty street list leaves the
                // street unset.
                if (defaultItem.getStreet() != null && !defaultItem.getStreet().isEmpty()) {
                    defaultShippingAddress.setStreet(defaultItem.getStreet().get(0));
                }
                defaultShippingAddress.setTelephone(defaultItem.getTelephone());

                List<CustomAttribute> attributeList = defaultItem.getCustomAttributes();
                if (attributeList != null) {
                    // Attribute codes are matched case-insensitively. The city name is set only
                    // when a city_id attribute is present, together with that id.
                    for (CustomAttribute attribute : attributeList) {
                        if ("district".equalsIgnoreCase(attribute.getAttributeCode())) {
                            defaultShippingAddress.setDistrict(attribute.getValue());
                        } else if ("district_id".equalsIgnoreCase(attribute.getAttributeCode())) {
                            defaultShippingAddress.setDistrict_id(Integer.valueOf(attribute.getValue()));
                        } else if ("city_id".equalsIgnoreCase(attribute.getAttributeCode())) {
                            defaultShippingAddress.setCity(defaultItem.getCity());
                            defaultShippingAddress.setCity_id(Integer.valueOf(attribute.getValue()));
                        } else if ("town".equalsIgnoreCase(attribute.getAttributeCode())) {
                            defaultShippingAddress.setTown(attribute.getValue());
                        } else if ("town_id".equalsIgnoreCase(attribute.getAttributeCode())) {
                            defaultShippingAddress.setTown_id(Integer.valueOf(attribute.getValue()));
                        }
                    }
                }
                // The address id is set here, but onAddAddressEvent clears it before refreshing
                // the totals.
                defaultShippingAddress.setAddress_id(defaultItem.getId());

                RegionDetail regionDetail = defaultItem.getRegion();
                // A missing region detail leaves both the region name and the region id null.
                defaultShippingAddress.setRegion(regionDetail == null ? null : regionDetail.getRegion());
                defaultShippingAddress.setRegion_id(regionDetail == null ? null : regionDetail.getRegionId());


                EventBusUtil.getInstance().post(new AddAddressEvent(defaultShippingAddress));
            }
            else {
                // No address is available, so the add-address entry is shown and the address block
                // hidden.
                linAddAddress.setVisibility(View.VISIBLE);
                linAddress.setVisibility(View.GONE);
            }

        }, (Throwable volleyError) -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(volleyError.getMessage(), volleyError);
        });
    }

    /**
     * Re-prices the order for mShippingAddress and mPayType. It then applies the server's totals,
     * offered payment methods, invoice list, applied coupon and delivery estimates.
     * mShippingAddress must be non-null, because its address id is cleared here before sending.
     */
    private void requestRefreshTotalInformation() {
        mProgressLoadingDialog.show();
        TotalInformationRequest requestBody = new TotalInformationRequest();
        // The shipping method in this request is always "sf".
        requestBody.setShippingMethod("sf");
        // The id is cleared on the shared mShippingAddress object itself, so it also stays null
        // for a later submit.
        mShippingAddress.setAddress_id(null);
        requestBody.setShipping_address(mShippingAddress);
        requestBody.setPayment_method(mPayType);
        APIRequestUtil.refreshTotalInformation(requestBody, (TotalInformationResponse response) -> {
            mProgressLoadingDialog.cancel();
            if (response.getCode() != 0) {
                ToastUtil.showAppShortText(response.getMessage());
                // linCoupon becomes clickable again on this error path and after a normal
                // response, because a tap in onViewClick disables it.
                linCoupon.setClickable(true);
                return;
            }
            TotalInformationResponse.DataBean data = response.getData();
            if (data != null) {
                TotalInformationBean mTotalInformationBean = data.getTotal_information();
                if (mTotalInformationBean != null) {
                    //重新刷新UI
                    //商品总价
                    txtGoodsTotal.setText(TextFormatUtil.format("\uffe5" + DecimalFormatter.formatFloat(mTotalInformationBean.getSubtotal())));
                    //商品优惠券
                    txtGoodsCoupon.setText(TextFormatUtil.format("-\uffe5" + DecimalFormatter.formatFloat(mTotalInformationBean.getDiscount_amount())));
                    //商品运费
                    txtFare.setText(TextFormatUtil.format("+\uffe5" + DecimalFormatter.formatFloat(mTotalInformationBean.getShipping_amount())));
                    //订单总价
                    txtSumTotal.setText(TextFormatUtil.format("\uffe5" + DecimalFormatter.formatFloat(mTotalInformationBean.getGrand_total())));
                    txtSumTotal1.setText(TextFormatUtil.format("\uffe5" + DecimalFormatter.formatFloat(mTotalInformationBean.getGrand_total())));
                }

                //添加支付记录
                paymentsBeanList = data.getPayments();
                //当前支付方式是否可用
                boolean hasFriendlyMsgBeanList = false;
                // A null or empty payment list leaves the flag false, so mPayType falls back to
                // Alipay.
                if (paymentsBeanList != null && !paymentsBeanList.isEmpty()) {
                    for (PaymentsBean mPaymentsBean : paymentsBeanList) {
                        if (mPayType.equals(mPaymentsBean.getCode())) {
                            hasFriendlyMsgBeanList = true;
                            break;
                        }
                    }
                }

                // Example: with mPayType "wechatpay" and the server offering only "alipay" and
                // "banktransfer", the label and mPayType switch to Alipay.
                if (!hasFriendlyMsgBeanList) {
                    txtPayWay.setText("\u652f\u4ed8\u5b9d");
                    mPayType = "alipay";
                }

                // getBankPayment iterates paymentsBeanList, so it is only called when the current
                // method survived the check above, which needs a non-null list.
                PaymentsBean bankTransferPayment = "banktransfer".equals(mPayType) ? getBankPayment(paymentsBeanList) : null;
                if ("banktransfer".equals(mPayType)) {
                    String instructions = bankTransferPayment.getInstructions() != null ? bankTransferPayment.getInstructions() : "";
                    // Bank transfer instructions are split on this separator, so "X\r\n \r\nY"
                    // gives two rows in recyclerInstructions.
                    final String breakTag = "\r\n \r\n";
                    String[] instructionArray = instructions.split(breakTag);
                    //recycler更新
                    recyclerInstructions.setLayoutManager(new LinearLayoutManager(mContext));
                    // The decoration is added only once, so repeated refreshes do not stack
                    // spacing. The layout manager and adapter are replaced on every refresh.
                    if (recyclerInstructions.getItemDecorationCount() == 0) {
                        OrderInstructionItemDecoration mDecoration = OrderInstructionItemDecoration.createVertical(mContext, Color.WHITE, getResources().getDimensionPixelSize(R.dimen.padding_10));
                        recyclerInstructions.addItemDecoration(mDecoration);
                    }
                    OrderInstructionAdapter mAdapter = new OrderInstructionAdapter(mContext, instructionArray);
                    recyclerInstructions.setAdapter(mAdapter);
                    recyclerInstructions.setVisibility(View.VISIBLE);
                    txtBankNotice.setText(getResources().getString(R.string.bank_pay_notice));
                    txtBankNotice.setVisibility(View.VISIBLE);
                } else if ("cashondelivery".equals(mPayType)) {
                    // Cash on delivery shows its instructions as plain text, or an empty string
                    // when the server lists no such method.
                    PaymentsBean tempPayBean = getMoneyPayment(paymentsBeanList);
                    String tempInstruce = tempPayBean != null ? tempPayBean.getInstructions() : "";
                    txtBankNotice.setText(tempInstruce);
                    txtBankNotice.setVisibility(View.VISIBLE);
                } else {

                    // For any other method, both the notice and the instruction list are hidden.
                    txtBankNotice.setVisibility(View.GONE);
                    recyclerInstructions.setVisibility(View.GONE);
                }

                invoices.clear();
                // The response's invoice list replaces the stored one; addAll needs it to be
                // non-null.
                invoices.addAll(response.getData().getInvoices());
                if (mTotalInformationBean != null) {
                    // The applied coupon code now comes from the totals; when those are missing,
                    // the previous code stays.
                    curCouponCode = mTotalInformationBean.getCoupon_code();
                }
                if (!TextUtils.isEmpty(curCouponCode)) {
                    // couponList comes from the last cart detail load. A null list is treated as
                    // empty, which leaves the label unchanged.
                    for (CouponItem couponItem : couponList == null ? new ArrayList<CouponItem>() : couponList) {
                        if (couponItem.getCode().equals(curCouponCode)) {
                            if (couponItem.getSimple_action().equals("by_percent")) {
                                txtCouponMsg.setText("- " + couponItem.getDiscount_amount() + "%");
                            } else {
                                txtCouponMsg.setText(TextFormatUtil.format("-\uffe5" + DecimalFormatter.formatFloat(couponItem.getDiscount_amount())));
                            }

                            txtCouponMsg.setTextColor(mContext.getResources().getColor(R.color.font_color_blue));
                            linCoupon.setEnabled(true);
                            break;
                        }
                    }
                } else {
                    // Same labelling as in requestCartDetail, counting the cached couponList.
                    if (couponList != null && couponList.size() > 0) {
                        txtCouponMsg.setText("\u60a8\u6709" + couponList.size() + "\u5f20\u672a\u4f7f\u7528\u7684\u4f18\u60e0\u5238");
                        txtCouponMsg.setTextColor(mContext.getResources().getColor(R.color.font_color_red));
                        linCoupon.setEnabled(true);
                    } else {
                        txtCouponMsg.setText(getResources().getString(R.string.no_coupon));
                        txtCouponMsg.setTextColor(mContext.getResources().getColor(R.color.font_color_gray));
                        linCoupon.setEnabled(false);
                    }
                }

                // Delivery estimates are merged into the cart items cached by SKU, and the goods
                // list is rebuilt from them; an empty list keeps the current views. SKUs not yet
                // in cartMap, which only requestCartDetail fills, are skipped.
                List<TotalInformationCarEddItem> eddList = data.getEdd();
                if (eddList != null && eddList.size() > 0 && !cartMap.isEmpty()) {
                    //清除原有列表
                    linContainer.removeAllViews();
                    for (TotalInformationCarEddItem item : eddList) {
                        CartItem cartItem = cartMap.get(item.getSku());
                        if (cartItem == null) {
                            continue;
                        }
                        cartItem.setPromise(item.getPromise());
                        cartItem.setState(item.getState());
                        cartItem.setIsBackOrder(item.getIs_backorder());
                        OrderCartGoodsView subView = new OrderCartGoodsView(mContext);
                        subView.updateViewByData(cartItem);
                        linContainer.addView(subView);
                    }
                }

            }
            linCoupon.setClickable(true);
        }, (Throwable volleyError) -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(volleyError.getMessage(), volleyError);
        });

    }

    /**
     * Returns the first offered method coded "banktransfer", or null when there is none. The list
     * must be non-null.
     */
    private PaymentsBean getBankPayment(List<PaymentsBean> paymentsBeanList) {
        PaymentsBean paymentsBean = null;
        for (PaymentsBean bean : paymentsBeanList) {
            if ("banktransfer".equals(bean.getCode())) {
                paymentsBean = bean;
                break;
            }
        }
        return paymentsBean;
    }

    /**
     * Same search for "cashondelivery", returning null when the server does not offer it.
     */
    private PaymentsBean getMoneyPayment(List<PaymentsBean> paymentsBeanList) {
        PaymentsBean paymentsBean = null;
        for (PaymentsBean bean : paymentsBeanList) {
            if ("cashondelivery".equals(bean.getCode())) {
                paymentsBean = bean;
                break;
            }
        }
        return paymentsBean;
    }

    /**
     * Builds the order from the current address, payment code, salesperson id and invoice kind,
     * submits it, and starts payment according to the method. Both callbacks make the submit
     * button clickable again, because onViewClick disabled it on tap.
     */
    private void requestSubmitOrder() {
        mProgressLoadingDialog.show();
        SubmitOrderRequest requestBody = new SubmitOrderRequest();
        requestBody.setShipping_address(mShippingAddress);
        requestBody.setPayment_method(mPayType);
        List<Integer> agreements = new ArrayList<>();
        // Agreement ids 1 and 2 are always sent; submitOrder calls this only after the agreement
        // checkbox is ticked.
        agreements.add(1);
        agreements.add(2);
        requestBody.setAgreement_ids(agreements);
        requestBody.setIsr_id(isrId);
        //发票信息
        if (invoiceBean == null) {
            invoiceBean = new InvoiceBean();
        }
        switch (mBillType) {
            case 1://个人

                // Personal and company invoices both go out as server type 3, told apart by which
                // title is set, with the VAT block filled with empty strings. The personal kind
                // uses a fixed title.
                invoiceBean.setInvoice_type(3);
                invoiceBean.setPersonal_title("\u4e2a\u4eba");
                invoiceBean.setCompany_title(null);
                invoiceBean.setCompany_taxid(null);
                invoiceBean.setVat_invoice(new VatInvoiceInfo("", "", "", "", "", "", "", "", ""));
                break;
            case 2://公司
                invoiceBean.setInvoice_type(3);
                invoiceBean.setPersonal_title(null);
                invoiceBean.setCompany_title(mBillComTitle);
                invoiceBean.setCompany_taxid(mBillComTaxid);
                invoiceBean.setVat_invoice(new VatInvoiceInfo("", "", "", "", "", "", "", "", ""));
                break;
            case 3://增票
                // VAT invoices are server type 2, carrying the company, registration, bank and
                // receiver fields gathered from the invoice and address events.
                invoiceBean.setInvoice_type(2);
                invoiceBean.setVat_invoice(new VatInvoiceInfo(mBillZzsComName, mBillZzsComId, mBillZzsRegAddress, mBillZzsRegPhone, mBillZzsBankName, mBillZzsBankAccount, mBillZzsReceiverName, mBillZzsReceiverPhone, mBillZzsReceiverAddress));
                break;
        }
        requestBody.setInvoice(invoiceBean);


        APIRequestUtil.submitOrder(requestBody, (SubmitOrderResponse response) -> {
            mProgressLoadingDialog.cancel();
            txtSubmitOrder.setClickable(true);
            if (response.getCode() != 0) {
                ToastUtil.showAppShortText(response.getMessage());
                return;
            }
            SubmitOrderResponse.DataBean data = response.getData();
            // orderId is stored before branching, because the payment paths and the Alipay handler
            // read it.
            orderId = data.getOrder_id();
            // Offline methods need no payment step, so the order details open at once.
            if ("cashondelivery".equals(mPayType) || "banktransfer".equals(mPayType)) {
                mAppNavigator.gotoOrderDetailsScreen(orderId);
                finish();
            } else if ("alipay".equals(mPayType)) {
                // Without pay parameters, the Alipay path acts like a failed payment: toast,
                // close, then the order details.
                if (data.getPay_param() == null) {
                    ToastUtil.showAppShortText("\u652f\u4ed8\u5b9d\u652f\u4ed8\u5931\u8d25");
                    finish();
                    mAppNavigator.gotoOrderDetailsScreen(orderId);
                    return;
                }
                String orderInfo = data.getPay_param().getOrder_string();
                callAliPay(orderInfo);
            } else if ("wechatpay".equals(mPayType)) {
                callWXPay(data);
            } else {
                // Any other code only shows a toast and leaves the screen open.
                ToastUtil.showAppShortText("\u5ba2\u6237\u7aef\u5c1a\u4e0d\u652f\u6301\u6b64\u652f\u4ed8\u65b9\u5f0f");
            }
        }, (Throwable volleyError) -> {
            mProgressLoadingDialog.cancel();
            txtSubmitOrder.setClickable(true);
            LogUtil.errorWithThrowable(volleyError.getMessage(), volleyError);
        });
    }

    /**
     * Makes two parts of the agreement checkbox text clickable, opening the terms page and the
     * privacy page. The spans cover characters 7 to 11 and 14 to 17 of the string resource, so
     * they must move whenever that text changes. A string shorter than 18 characters makes setSpan
     * throw.
     */
    private void setTermsAndConditionsAndPrivate(CheckBox cb_agreement) {
        if (cb_agreement == null) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getResources().getString(R.string.txt_agreement_title_order));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mAppNavigator.gotoWebView("\u6761\u6b3e\u548c\u6761\u4ef6", "https://www.shop.example//app/terms-and-conditions");
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mAppNavigator.gotoWebView("\u9690\u79c1\u653f\u7b56", "https://www.shop.example//app/privacy");
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan1, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置颜色
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#99d5ef"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#99d5ef"));
        spannableStringBuilder.setSpan(foregroundColorSpan1, 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan2, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpans receive taps, and the transparent
        // highlight hides the press background on the links.
        cb_agreement.setHighlightColor(Color.TRANSPARENT);
        cb_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        cb_agreement.setText(spannableStringBuilder);
    }

    @OnClick({R.id.lin_add_address, R.id.txt_submit_order, R.id.lin_pay_way, R.id.lin_coupon, R.id.lin_address, R.id.ll_invoice, R.id.ll_invoice_address})
    public void onViewClick(View view) {
        // Each tapped view is disabled first so a double tap cannot act twice. Early returns
        // re-enable it, and onResume re-enables the rows after another screen closes.
        // txt_submit_order is not in that list, so only submitOrder and the submit callbacks
        // re-enable it.
        view.setClickable(false);
        switch (view.getId()) {
            case R.id.lin_add_address:
            case R.id.lin_address:
                mAppNavigator.gotoAllAddress(true);
                break;
            case R.id.lin_coupon:
                // With no coupons, the row stays disabled until onResume or a totals refresh
                // re-enables it. Otherwise the list goes to the coupon screen as Gson JSON
                // together with the current coupon code.
                if (couponList != null && couponList.size() > 0) {
                    Gson mGson = new Gson();
                    String couponJson = mGson.toJson(couponList);
                    mAppNavigator.gotoCoupon("from_add_order", "", "", couponJson, curCouponCode);
                }
                break;
            case R.id.txt_submit_order:
                submitOrder();
                break;
            case R.id.lin_pay_way:
                // The pay-way dialog is refused without an address, because picking a method
                // starts a totals refresh that sends mShippingAddress.
                if (mShippingAddress == null) {
                    ToastUtil.showAppShortText("\u8bf7\u5148\u6dfb\u52a0\u6536\u8d27\u5730\u5740");
                    txtSubmitOrder.setClickable(true);
                    linPayWay.setClickable(true);
                    return;
                }
                showPayWayDialog();
                break;

            case R.id.ll_invoice:
                mAppNavigator.gotoInvoiceHeader(true);
                break;
            case R.id.ll_invoice_address:
                mAppNavigator.gotoAllInvoiceAddress(true);
                break;

            default:
                break;
        }
    }

    /**
     * True only for lengths 15, 17, 18 or 20, so 18 passes and 16 fails.
     */
    private boolean isValidComIdLength(int length) {
        return length == 15 || length == 17 || length == 18 || length == 20;
    }

    /**
     * Offers the payment methods listed in the last totals refresh. WeChat Pay is enabled only
     * when it is offered and the WeChat app is installed. Before any refresh, all three of these
     * flags stay false.
     */
    private void showPayWayDialog() {
        PayPopupWindowHelper mDialogHelper = new PayPopupWindowHelper(mContext);
        boolean isWxValid = false;
        boolean isBankEnable = false;
        boolean isCashondeliveryEnable = false;

        if (paymentsBeanList != null && paymentsBeanList.size() > 0) {
            for (PaymentsBean payment : paymentsBeanList) {
                String mPaymentCode = payment.getCode();
                switch (mPaymentCode) {
                    case "wechatpay":
                        //支持微信支付
                        isWxValid = api.isWXAppInstalled();
                        break;
                    case "banktransfer":
                        //支持转账
                        isBankEnable = true;
                        break;
                    case "cashondelivery":
                        //支持货到付款
                        isCashondeliveryEnable = true;
                        break;
                    default:
                        break;
                }
            }
        }
        // The cancel callback re-enables the pay-way row; onPayWayClickEvent does the same when a
        // method is picked.
        mDialogHelper.setCancelInterface(() -> {
            if (linPayWay != null) {
                linPayWay.setClickable(true);
            }
        });
        mDialogHelper.showDialog(true, isWxValid, isBankEnable, isCashondeliveryEnable).show();
    }

    /**
     * Checks in order that an address is set, that a payment label is shown, and that the
     * agreement is ticked. Each failure toasts and re-enables the submit button. The salesperson
     * id is read before the agreement check, so it is captured even when that check fails.
     */
    private void submitOrder() {
        //提交订单
        if (mShippingAddress == null) {
            txtSubmitOrder.setClickable(true);
            ToastUtil.showAppShortText("\u8bf7\u6dfb\u52a0\u6536\u8d27\u5730\u5740");
            return;
        }

        if (TextUtils.isEmpty(txtPayWay.getText().toString())) {
            txtSubmitOrder.setClickable(true);
            ToastUtil.showAppShortText("\u8bf7\u5148\u652f\u4ed8\u65b9\u5f0f");
            return;
        }


        isrId = edtSaleManId.getText().toString();
        if (!cbAgreement.isChecked()) {
            txtSubmitOrder.setClickable(true);
            ToastUtil.showAppShortText("\u8bf7\u9605\u8bfb\u5e76\u63a5\u53d7\u6761\u6b3e\u548c\u6761\u4ef6\u4ee5\u53ca\u9690\u79c1\u653f\u7b56");
            return;
        }

        requestSubmitOrder();
    }

    /**
     * A coupon change re-prices through the totals refresh when an address is set. Without an
     * address, the whole cart is reloaded, which also refreshes couponList.
     */
    @Subscribe
    public void onCouponUseEvent(CouponUseEvent mEvent) {
        if (mShippingAddress != null) {
            requestRefreshTotalInformation();

        } else {
            requestCartDetail();
        }
    }

    @Subscribe
    public void onPayWayClickEvent(PayWayClickEvent mEvent) {
        linPayWay.setClickable(true);
        // An unknown code changes mPayType but not the label. The refresh below reverts to Alipay
        // if the server does not offer the chosen code.
        mPayType = mEvent.getPayWay();
        switch (mPayType) {
            case "cashondelivery":
                txtPayWay.setText("\u8d27\u5230\u4ed8\u6b3e");
                break;
            case "alipay":
                txtPayWay.setText("\u652f\u4ed8\u5b9d");
                break;
            case "banktransfer":
                txtPayWay.setText("\u94f6\u884c\u8f6c\u8d26");
                break;
            case "wechatpay":
                txtPayWay.setText("\u5fae\u4fe1\u652f\u4ed8");
                break;
            default:
                break;
        }
        requestRefreshTotalInformation();
    }

    /**
     * Applies a shipping address, either from the address screen or the default picked in
     * requestOwnAddresses. It also fills the VAT receiver fields; a later billing address event
     * overwrites them. The event without an address, posted after a delete, changes nothing here.
     */
    @Subscribe
    public void onAddAddressEvent(AddAddressEvent mEvent) {
        if (mEvent.getShippingAddress() == null) {
            return;
        }
        mShippingAddress = mEvent.getShippingAddress();
        linAddAddress.setClickable(true);
        linAddress.setClickable(true);
        linAddAddress.setVisibility(View.GONE);
        txtCusName.setText(mShippingAddress.getCustomer_name());
        txtCusPhone.setText(PhoneFormatUtil.formatPhone(mShippingAddress.getTelephone()));
        String mRegion = mShippingAddress.getRegion();
        String mCity = " " + mShippingAddress.getCity();
        String mDistrict = mShippingAddress.getDistrict() == null ? "" : " " + mShippingAddress.getDistrict();
        String mTown = mShippingAddress.getTown() == null ? "" : " " + mShippingAddress.getTown();
        String mStreet = mShippingAddress.getStreet();
        txtCusAddress.setText(mRegion + mCity + mDistrict + mTown + " " + mStreet);

        // The VAT receiver defaults to the shipping contact, with the address in the same format
        // as the line shown above.
        mBillZzsReceiverName = mShippingAddress.getCustomer_name();
        mBillZzsReceiverPhone = mShippingAddress.getTelephone();
        mBillZzsReceiverAddress = mRegion + mCity + mDistrict + mTown + " " + mStreet;

        linAddress.setVisibility(View.VISIBLE);
        // The address id is cleared, so it is null for the refresh and for the submit.
        mShippingAddress.setAddress_id(null);
        requestRefreshTotalInformation();
    }

    /**
     * Applies an invoice kind chosen elsewhere: type 1 is personal, 2 is company, and anything
     * else is VAT. A null event or invoice changes nothing, and the VAT receiver fields stay as
     * the address events set them.
     */
    @Subscribe
    public void onAddInvoiceEvent(AddInvoiceEvent taxEvent) {
        if (taxEvent != null && taxEvent.getTaxInvoice() != null) {
            TaxInvoice taxInvoice = taxEvent.getTaxInvoice();
            if (taxInvoice.getInvoice_type() == 1) {
                mBillType = 1;
                txt_invoice_msg.setText("\u4e2a\u4eba" + "(" + "\u4e2a\u4eba\u53d1\u7968" + ")");
                lin_invoice_address.setVisibility(View.GONE);
            } else if (taxInvoice.getInvoice_type() == 2) {
                mBillType = 2;
                mBillComTitle = taxInvoice.getCompany_title();
                mBillComTaxid = taxInvoice.getCompany_tax_id();
                txt_invoice_msg.setText("\u516c\u53f8\u666e\u7968" + "(" + taxInvoice.getCompany_title() + ")");
                lin_invoice_address.setVisibility(View.GONE);
            } else {
                mBillType = 3;
                txt_invoice_msg.setText("\u516c\u53f8\u589e\u7968" + "(" + taxInvoice.getVat_company() + ")");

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

    /**
     * Shows the billing address and makes it the VAT receiver, replacing the shipping contact set
     * in onAddAddressEvent. The event must carry an address.
     */
    @Subscribe
    public void onAddBillAddressEvent(AddBillAddressEvent mEvent) {
        mBillingAddress = mEvent.getShippingAddress();
        txt_invoice_address_msg.setVisibility(View.GONE);
        rl_invoice_address.setVisibility(View.VISIBLE);
        txt_bill_cus_name.setText(mBillingAddress.getCustomer_name());
        txt_bill_cus_phone.setText(PhoneFormatUtil.formatPhone(mBillingAddress.getTelephone()));
        String mRegion = mBillingAddress.getRegion();
        String mCity = " " + mBillingAddress.getCity();
        String mDistrict = mBillingAddress.getDistrict() == null ? "" : " " + mBillingAddress.getDistrict();
        String mTown = mBillingAddress.getTown() == null ? "" : " " + mBillingAddress.getTown();
        String mStreet = mBillingAddress.getStreet();
        txt_bill_cus_address.setText(mRegion + mCity + mDistrict + mTown + " " + mStreet);

        mBillZzsReceiverName = mBillingAddress.getCustomer_name();
        mBillZzsReceiverPhone = mBillingAddress.getTelephone();
        mBillZzsReceiverAddress = mRegion + mCity + mDistrict + mTown + " " + mStreet;
    }

    @Override
    public void onResume() {
        // Rows disabled by onViewClick become clickable again when this screen returns to the
        // foreground. Any exception thrown here is ignored.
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

    @Override
    public int getLayoutID() {
        return R.layout.activity_goods_order;
    }

    @Override
    public String getPageStartInfo() {
        // The same page key is reported for start and end; onCreate passes it to logPageStart.
        return PageKey.Place_Order_Page.name();
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Place_Order_Page.name();
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        setTitle("\u586b\u5199\u8ba2\u5355");
    }

}
