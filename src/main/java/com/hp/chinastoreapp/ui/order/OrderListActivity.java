/*
 * Shows the user's orders as six tabbed OrderListFragment pages, each built with a status filter
 * key, and reacts to Otto events posted by order items. The ORDER_TYPE intent extra is read in
 * getValueByIntent and then mapped to a starting tab in initView, so onCreate must call them in
 * that order. Item events lead to one of three outcomes: opening the order's details, opening the
 * cancel-reason screen, or a server call. The server call either reorders the items or fetches
 * payment parameters again. It then pays through Alipay, on a background thread whose result
 * returns through mHandler, or through WeChat by sending a PayReq with api. The "orderId"
 * preference holds the order being repaid.
 */
package com.hp.chinastoreapp.ui.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.flyco.tablayout.SlidingTabLayout;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.response.MyOrderHistoryResponse;
import com.hp.chinastoreapp.model.response.PaymentInfo;
import com.hp.chinastoreapp.model.response.SubmitOrderResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.net.api.BaseModel;
import com.hp.chinastoreapp.net.api.alipay.PayResult;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.main.event.GotoShoppingCartEvent;
import com.hp.chinastoreapp.ui.order.event.OrderItemCancelOrderClick;
import com.hp.chinastoreapp.ui.order.event.OrderItemClick;
import com.hp.chinastoreapp.ui.order.event.OrderItemDelClick;
import com.hp.chinastoreapp.ui.order.event.OrderItemReorderClickEvent;
import com.hp.chinastoreapp.ui.order.event.OrderItemToPayClick;
import com.hp.chinastoreapp.ui.order.fragment.OrderListFragment;
import com.hp.chinastoreapp.ui.widget.SetTouchScrollViewPager;
import com.hp.chinastoreapp.util.PageKey;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.LogUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;
import app.util.EventBusUtil;

import java.util.ArrayList;
import java.util.Map;

import com.squareup.otto.Subscribe;

/**
 * As the tab listener, it only records the selected index. Its WeChat request and response
 * callbacks do nothing, so no WeChat payment result is handled here.
 */
public class OrderListActivity extends BaseActivity implements com.flyco.tablayout.listener.OnTabSelectListener, IWXAPIEventHandler {
    @BindView(R.id.tl_2)
    public SlidingTabLayout tl2;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.main_viewPager)
    public SetTouchScrollViewPager mainViewPager;

    /**
     * The position in this list is the tab index. The adapter reads a page from this list and its
     * title from mTitles at the same position, so both must keep the same length and order.
     */
    private ArrayList<OrderListFragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "全部",
            "待支付",//待支付
            "待发货",//代配送
            "待收货",
            "已签收",
            "已取消"
    };
    /**
     * These are kept as fields as well as in mFragments, and they point to the same six instances.
     */
    private OrderListFragment allFragment, pendingFragment, processingFragment,
            shippedFragment, completeFragment, canceledFragment;
    private MyPagerAdapter mAdapter;
    /**
     * getValueByIntent replaces this default with the extra's value before initView switches on
     * it.
     */
    private String curOrderType = "";
    /**
     * Set by initView from the starting order type and by onTabSelect afterwards.
     */
    private int lastSelectedPage = 0;

    /**
     * Intent extra key that getValueByIntent reads to choose the starting tab.
     */
    public static final String ORDER_TYPE = "orderType";
    public static final String ORDERLIST = "orderList";
    private IWXAPI api;
    /**
     * Result of registerApp in onCreate. It is only logged and is not checked before sending a
     * PayReq.
     */
    private boolean isBindWXPayOK;


    /**
     * Created during activity construction on the main thread, so handleMessage runs there. This
     * lets the Alipay result, produced on a worker thread, show a toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Only callAliPay posts what == 1, with msg.obj holding the Map that payV2
                    // returned.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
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
     * 调用支付的时候获取支付信息后,再根据获取的支付信息调起支付通道
     */
    private void callAliPay(final String orderString) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread rather than the main
        // thread. Html.fromHtml decodes HTML entities in the server string first; for example,
        // "&amp;" becomes "&" before the SDK parses the order string.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(OrderListActivity.this);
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
     *  微信支付
     */
    private void callWXPay(SubmitOrderResponse.DataBean bean){
        // Pays only when result_code equals "SUCCESS", ignoring case. A null pay_param gives a
        // null code and falls to the else branch, which shows a fixed message.
        SubmitOrderResponse.DataBean.PayParam payParam = bean.getPay_param();
        String result_code = payParam == null ? null : payParam.getResult_code();
        if ("SUCCESS".equalsIgnoreCase(result_code)) {
            PayReq payReq = new PayReq();
            payReq.appId = payParam.getAppid();
            payReq.partnerId = payParam.getPartnerid();
            payReq.prepayId = payParam.getPrepayid();
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = payParam.getNoncestr();
            payReq.timeStamp = payParam.getTimestamp();
            payReq.sign = payParam.getSign();
            // The activity finishes right after handing the request to WeChat, so nothing here
            // waits for the outcome.
            api.sendReq(payReq);

            finish();
        } else {
            // Clears the id that onOrderItemToPayClick stored before the repay request.
            SpUtil.putString("orderId", "");
            String errorMsg = payParam == null ? "服务器端生成微信预支付订单产生异常，请稍后再试" : payParam.getReturn_msg();
            ToastUtil.showAppShortText(errorMsg);
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The argument is the status filter key for each page; "" is the unfiltered "all orders"
        // page at index 0.
        allFragment = OrderListFragment.newInstance("");
        pendingFragment = OrderListFragment.newInstance("pending");
        processingFragment = OrderListFragment.newInstance("processing");
        shippedFragment = OrderListFragment.newInstance("shipped");
        completeFragment = OrderListFragment.newInstance("complete");
        canceledFragment = OrderListFragment.newInstance("canceled");
        mFragments.add(allFragment);
        mFragments.add(pendingFragment);
        mFragments.add(processingFragment);
        mFragments.add(shippedFragment);
        mFragments.add(completeFragment);
        mFragments.add(canceledFragment);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The limit equals the page count (6), so every fragment stays alive and none is rebuilt
        // when tabs change.
        mainViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mainViewPager.setScanScroll(false);
        mainViewPager.setAdapter(mAdapter);
        tl2.setViewPager(mainViewPager);
        tl2.setOnTabSelectListener(this);

        // Several server status codes share one tab. For example, "order_confirmed" maps to page 1
        // and "holded" to page 2. A code not listed falls to default, which leaves the pager and
        // lastSelectedPage at 0.
        switch (curOrderType) {
            case "":
                lastSelectedPage = 0;
                mainViewPager.setCurrentItem(0);
                break;
            case "pending":
            case "order_submitted":
            case "order_confirmed":
            case "pending_payment":
            case "under_review":
                lastSelectedPage = 1;
                mainViewPager.setCurrentItem(1);
                break;
            case "processing":
            case "holded":
                lastSelectedPage = 2;
                mainViewPager.setCurrentItem(2);
                break;
            case "shipped":
                lastSelectedPage = 3;
                mainViewPager.setCurrentItem(3);
                break;
            case "complete":
                lastSelectedPage = 4;
                mainViewPager.setCurrentItem(4);
                break;
            case "canceled":
                lastSelectedPage = 5;
                mainViewPager.setCurrentItem(5);
                break;
            default:
                break;
        }

    }

    /**
     * 订单重新下单
     * @param orderNo
     */
    private void requestReOrder(String orderNo){
        // The dialog is cancelled in both the success and failure callbacks. When code is 0,
        // GotoShoppingCartEvent is posted before navigating to the main screen. A non-zero code
        // shows the server message, and a thrown error is only logged.
        mProgressLoadingDialog.show();
        APIRequestUtil.reorder(orderNo, (BaseModel model) -> {
            mProgressLoadingDialog.cancel();
            if (model.getCode() == 0) {
                EventBusUtil.getInstance().post(new GotoShoppingCartEvent());
                mAppNavigator.gotoMainScreen();
            } else  {
                ToastUtil.showAppShortText(model.getMessage());
            }
        }, t -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(t.getMessage(), t);
        });
    }

    /**
     * 订单重新支付
     * @param orderNo 订单号
     * @param payMethod 支付方式
     */
    private void requestRepayOrder(String orderNo, String payMethod){
        mProgressLoadingDialog.show();
        // payMethod comes from the order's payment info and is "" when that is null, so that case
        // reaches the "payment method not supported" toast. A code of 0 means the server produced
        // fresh payment parameters for the same order.
        APIRequestUtil.repayOrder(orderNo, (SubmitOrderResponse model) -> {
            mProgressLoadingDialog.cancel();
            if (model.getCode() == 0) {
                //跳转支付宝支付
                if ("alipay".equals(payMethod)) {
                    SubmitOrderResponse.DataBean data = model.getData();
                    SubmitOrderResponse.DataBean.PayParam payParam = data.getPay_param();
                    if (payParam == null) {
                        ToastUtil.showAppShortText("支付宝支付失败");
                    } else {
                        callAliPay(payParam.getOrder_string());
                    }
                } else if ("wechatpay".equals(payMethod)) { //微信支付
                    callWXPay(model.getData());

                } else {
                    ToastUtil.showAppShortText("客户端尚不支持此支付方式");
                }
            } else {
                ToastUtil.showAppShortText(model.getMessage());
            }
        }, t -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(t.getMessage(), t);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before ToolbarUtil and initView, which use the bound toolbar,
        // pager and tab layout.
        StatusBarUtil.setStatusBarMode(this, true);
        StatusBarUtil.applyStatusBar(this);
        ButterKnife.bind(this);
        ToolbarUtil.setupToolbar(this, toolbar);
        getValueByIntent();
        initView();
        logPageStart(this, PageKey.My_Order_Page.name());
        // The WeChat API object is created here, after initView. It is only used later, by
        // callWXPay, when an item event arrives.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        isBindWXPayOK = api.registerApp("YOUR_WECHAT_APP_ID");
        LogUtil.debug("注册微信App: " + isBindWXPayOK);
    }

    /**
     * An inner class, so it reads the outer mFragments and mTitles directly. Each page is fetched
     * by position from the list that initView filled.
     */
    public class MyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

    }

    @Override
    public void onTabSelect(int position) {
        lastSelectedPage = position;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        setTitle("我的订单");
    }

    //读取传入的订单类型
    private void getValueByIntent() {
        Intent intent = getIntent();
        curOrderType = intent.getStringExtra(ORDER_TYPE);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_order;
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.My_Order_Page.name();
    }

    @Override
    public String getPageStartInfo() {
        return PageKey.My_Order_Page.name();
    }



    /**
     * item删除点击
     * @param click
     */

    @Subscribe
    public void onOrderItemDelClick(OrderItemDelClick click){

    }

    /**
     * item 取消订单点击
     * @param click
     */
    @Subscribe
    public void onOrderItemCancelOrderClick(OrderItemCancelOrderClick click){
        // The second argument is true only when the payment method is "banktransfer". A null
        // payment is treated as "", which gives false.
        MyOrderHistoryResponse.DataBean.OrderBean order = click.getOrder();
        mAppNavigator.gotoOrderCancelReason(this, order.getIncrement_id(),
                "banktransfer".equals(order.getPayment() == null ? "" : order.getPayment().getMethod()));
    }


    /**
     * item 重新下单点击
     * @param event
     */
    @Subscribe
    public void onOrderItemReorderClickEvent(OrderItemReorderClickEvent event){
        // Reordering is keyed by the order's increment id, the same id used for details and
        // repayment.
        MyOrderHistoryResponse.DataBean.OrderBean order = event.getOrder();
        String increment_id = order.getIncrement_id();
        requestReOrder(increment_id);
    }

    /**
     * item的点击事件
     * @param click
     */
    @Subscribe
    public void onOrderItemClick(OrderItemClick click){
        // Null orders are ignored. Otherwise the details screen is opened by increment id.
        MyOrderHistoryResponse.DataBean.OrderBean order = click.getOrder();
        if (order != null) {
            if (order.getExtension_attributes() != null) {
                order.getExtension_attributes().isCan_reorder();
            }

            mAppNavigator.gotoOrderDetailsScreen(order.getIncrement_id());
        }
    }

    /**
     * 立即支付
     * @param click
     */
    @Subscribe
    public void onOrderItemToPayClick(OrderItemToPayClick click){
        // The increment id is saved before the repay request, so callWXPay's failure branch has an
        // entry to clear.
        MyOrderHistoryResponse.DataBean.OrderBean order = click.getOrder();
        if (order != null) {
            SpUtil.putString("orderId", order.getIncrement_id());
            PaymentInfo payment = order.getPayment();
            requestRepayOrder(order.getIncrement_id(), payment == null ? "" : payment.getMethod());
        }
    }


    @Override
    public void onResp(BaseResp resp) {
    }

    @Override
    public void onReq(BaseReq req) {
    }
}
