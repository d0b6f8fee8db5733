/*
 * Shows the user's orders in a pull-to-refresh list and lets an unpaid order be paid again through
 * Alipay or WeChat. onCreate binds the views, sets up the list and registers the WeChat API. The
 * list's first refresh calls requestMyOrderHistory after a one-second delay, and the response
 * replaces the rows held in dataList, which the adapter shares. The @Subscribe handlers react to
 * row events: a click opens the order details, a cancel opens the cancel-reason screen, and a pay
 * click stores the order id and requests repayment. Depending on the order's payment method, the
 * response goes to callAliPay, which pays on a background thread and reports back through
 * mHandler, or to callWXPay.
 */
package com.hp.chinastoreapp.ui.preorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.alipay.sdk.app.PayTask;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.response.MyOrderHistoryResponse;
import com.hp.chinastoreapp.model.response.PaymentInfo;
import com.hp.chinastoreapp.model.response.SubmitOrderResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.net.api.alipay.PayResult;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.ui.order.adapter.OrderListAdapter;
import com.hp.chinastoreapp.ui.order.event.OrderItemCancelOrderClick;
import com.hp.chinastoreapp.ui.order.event.OrderItemClick;
import com.hp.chinastoreapp.ui.order.event.OrderItemToPayClick;
import com.hp.chinastoreapp.util.PageKey;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.squareup.otto.Subscribe;

public class PreOrdersActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    public int getLayoutID() {
        return R.layout.activity_preorders;
    }

    @Override
    public String getPageStartInfo() {
        return PageKey.Coupon_List_Page.name();
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Coupon_List_Page.name();
    }


    @BindView(R.id.toolbar)
    public Toolbar toolbar;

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
    @BindView(R.id.img_right_2)
    public BGABadgeImageView imgRight2;
    @BindView(R.id.recycler_view)
    public XRecyclerView recyclerView;
    @BindView(R.id.ll_empty_view)
    public LinearLayout llEmptyView;
    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;
    /**
     * Created in onCreate; callWXPay relies on it, so payment can only start after onCreate has
     * run.
     */
    private IWXAPI api;
    /**
     * Result of registering with WeChat; it is only logged.
     */
    private boolean isBindWXPayOK;

    /**
     * Chooses whether a response stops the refresh or the load-more animation, and whether new
     * orders replace the list or are appended.
     */
    private int currentPage = 1;
    private int limit = 9;
    private OrderListAdapter adapter;
    /**
     * The same list instance is given to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<MyOrderHistoryResponse.DataBean.OrderBean> dataList = new ArrayList<>();


    private void getValueByIntent() {

    }

    /**
     * Closing this screen returns to whichever screen opened it.
     */
    private void gotoCartPage() {
        finish();
    }

    private void initView() {

        setTitle("我的预售");
    }


    /**
     * Load-more starts disabled and is turned on only when a response shows that more orders
     * exist. Its callback just stops the animation after a second and fetches nothing.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new OrderListAdapter(mContext, dataList);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                txtTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestMyOrderHistory();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                txtTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        recyclerView.loadMoreComplete();// 关闭刷新动画

                    }
                }, 1000);
            }
        });

        // Triggers onRefresh and so the first load; it comes after setAdapter so the response has
        // an adapter to notify.
        recyclerView.refresh();
    }

    @Override
    public void doRight2() {
        mAppNavigator.gotoCouponCenter();
    }

    private void requestMyOrderHistory() {

        APIRequestUtil.orderHistory(response -> {

            if (currentPage == 1) {
                if (recyclerView != null) {
                    recyclerView.refreshComplete(); // 关闭刷新
                }
            } else {
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();// 关闭刷新动画
                }
            }
            // A non-zero code shows the server message as a toast. A zero code with no data
            // returns with the list untouched, but the spinner has already been stopped above.
            if (response.getCode() == 0) {
                if (response.getData() == null)
                    return;
                List<MyOrderHistoryResponse.DataBean.OrderBean> dataList1 = response.getData().getList();
                // An empty page shows the empty view only on page 1, and clears the rows listed.
                if (dataList1 != null && dataList1.size() > 0) {
                    if (currentPage == 1)
                        dataList.clear();
                    dataList.addAll(dataList1);

                    adapter.notifyDataSetChanged();
                    llEmptyView.setVisibility(View.GONE);

                    // With 20 orders in total and 9 loaded, load-more is enabled; once 20 or more
                    // are held, it is switched off.
                    if (dataList.size() >= response.getData().getTotals()) {
                        recyclerView.setLoadingMoreEnabled(false);
                    } else {
                        recyclerView.setLoadingMoreEnabled(true);

                    }
                } else {
                    if (currentPage == 1) {
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        llEmptyView.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }

        }, e -> {
            // On failure, only the matching animation is stopped and the error is logged; the
            // shown rows stay as they were.
            if (currentPage == 1) {
                if (recyclerView != null) {
                    recyclerView.refreshComplete(); // 关闭刷新
                }
            } else {
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();// 关闭刷新动画
                }
            }

            LogUtil.errorWithThrowable(e.getMessage(), e);

        });
    }

    /**
     * The loading dialog is shown before the request and cancelled first on both the success and
     * failure paths. The method string passed in then picks the payment channel.
     */
    private void requestRepayOrder(String orderId, final String method) {
        mProgressLoadingDialog.show();
        APIRequestUtil.repayOrder(orderId, response -> {
            mProgressLoadingDialog.cancel();
            if (response.getCode() == 0) {
                if ("alipay".equals(method)) {
                    // An Alipay payment needs pay_param with an order string; if it is missing, a
                    // toast is shown and nothing is launched.
                    if (response.getData() == null || response.getData().getPay_param() == null) {
                        ToastUtil.showAppShortText("服务器端生成支付宝订单产生异常，请稍后再试");
                        return;
                    }
                    callAliPay(response.getData().getPay_param()
                            .getOrder_string());
                } else if ("wechatpay".equals(method)) {
                    // The whole data object is passed on, because callWXPay handles a missing
                    // pay_param itself.
                    callWXPay(response.getData());
                } else {
                    ToastUtil.showAppShortText("客户端尚不支持此支付方式");
                }
            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }
        }, e -> {
            mProgressLoadingDialog.cancel();

            LogUtil.errorWithThrowable(e.getMessage(), e);

        });
    }

    /**
     * Created while the activity is constructed, so it is tied to the main thread's looper. The
     * Alipay result posted from the payment thread is therefore handled, and toasted, on the main
     * thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 in callAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showAppShortText("支付宝支付成功");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtil.showAppShortText("支付宝支付失败");
                    }
                    break;
                }
            }
        }

        ;
    };

    /**
     * Tags the messages posted by callAliPay so that handleMessage can recognise them.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * payV2 blocks until payment ends, so it runs on a new thread and hands its result to
     * mHandler. Html.fromHtml first unescapes entities in the order string, turning "&amp;" into
     * "&".
     */
    private void callAliPay(final String orderString) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PreOrdersActivity.this);
                Map<String, String> result = alipay.payV2(Html.fromHtml(orderString).toString(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A PayReq is sent only when result_code equals "SUCCESS", ignoring case. Its fields are
     * copied from the server's pay_param, except packageValue, which is fixed. After sending, the
     * activity finishes.
     */
    private void callWXPay(SubmitOrderResponse.DataBean data) {

        SubmitOrderResponse.DataBean.PayParam payParam = data.getPay_param();
        String result_code = payParam == null ? null : payParam.getResult_code();

        if ("SUCCESS".equalsIgnoreCase(result_code)) {
            PayReq request = new PayReq();
            request.appId = payParam.getAppid();
            request.partnerId = payParam.getPartnerid();
            request.prepayId = payParam.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = payParam.getNoncestr();
            request.timeStamp = payParam.getTimestamp();
            request.sign = payParam.getSign();
            api.sendReq(request);

            finish();

        } else {
            // Blanks the order id that onOrderItemToPayClick stored, then shows the server's
            // return_msg, or a fallback text when pay_param is absent.
            SpUtil.put("orderId", "");
            ToastUtil.showAppShortText(
                    payParam == null ? "服务器端生成微信预支付订单产生异常，请稍后再试" : payParam.getReturn_msg());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this, true);
        StatusBarUtil.setStatusBarPadding(this);
        // Views are bound before initView, ToolbarUtil and initRecyclerView because all of them
        // use the bound fields.
        ButterKnife.bind(this);
        getValueByIntent();
        initView();
        ToolbarUtil.setup(this, toolbar);
        initRecyclerView();

        logPageStart(this, getPageStartInfo());

        // The same app id string is used both to create the API object and to register it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        isBindWXPayOK = api.registerApp("YOUR_WECHAT_APP_ID");
        LogUtil.debug("注册微信App: " + isBindWXPayOK);
    }

    @OnClick(R.id.btn_left_1)
    public void onViewClicked() {
        gotoCartPage();
    }

    /**
     * A null order is ignored; otherwise the order's increment id opens its details screen.
     */
    @Subscribe
    public void onOrderItemClick(OrderItemClick orderItemClick) {
        MyOrderHistoryResponse.DataBean.OrderBean orderBean = orderItemClick.getOrder();

        if (orderBean == null)
            return;

        if (orderBean.getExtension_attributes() != null) {
            orderBean.getExtension_attributes().isCan_reorder();
        }

        mAppNavigator.gotoOrderDetailsScreen(orderBean.getIncrement_id());
    }


    @Override
    public void setTooBar() {
        super.setTooBar();
    }


    @Subscribe
    public void onOrderItemToPayClick(OrderItemToPayClick orderItemToPayClick) {
        MyOrderHistoryResponse.DataBean.OrderBean orderBean = orderItemToPayClick
                .getOrder();
        if (orderBean == null)
            return;
        // Stores the order id before the repay request. The payment method, if any, chooses the
        // channel.
        SpUtil.put("orderId", orderBean.getIncrement_id());
        PaymentInfo paymentInfo = orderBean.getPayment();
        // Without payment info the method is empty, so a successful repay response ends in the
        // unsupported-method toast.
        final String method = paymentInfo == null ? "" : paymentInfo.getMethod();
        requestRepayOrder(orderBean.getIncrement_id(), method);
    }

    @Subscribe
    public void onOrderItemCancelOrderClick(OrderItemCancelOrderClick event) {
        MyOrderHistoryResponse.DataBean.OrderBean order = event.getOrder();
        PaymentInfo payment = order.getPayment();
        String method = payment == null ? "" : payment.getMethod();
        // Only the exact method string "banktransfer" sets the flag passed to the cancel-reason
        // screen.
        boolean isBankTransfer = "banktransfer".equals(method);

        mAppNavigator.gotoOrderCancelReason(this, order.getIncrement_id(), isBankTransfer);
    }

    @OnClick(R.id.btn_right_1)
    public void onViewGotoChooseProductClicked() {
        // Opens MainActivity with tabSelectedIndex set to 1, started from mContext.
        Intent _intent = new Intent(mContext, MainActivity.class);
        _intent.putExtra("tabSelectedIndex", 1);
        mContext.startActivity(_intent);

    }

    /**
     * Both WeChat callbacks are empty, so WeChat payment results are not acted on in this class.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
    }
}
