/*
 * Lists order cancellation reasons loaded from a stored JSON string, lets the user pick one and
 * sends a cancel request for the order ID received in the launching intent. Selection arrives as a
 * CancelReasonItemClickEvent on the shared Otto bus, which this activity joins in onCreate and
 * leaves in onDestroy; the handler records the chosen reason and marks it as the single selected
 * row. The OK button demands a selection, asks for confirmation, then calls the cancel API; a
 * success code posts OrderRefreshEvent and closes the screen.
 */
package com.hp.chinastoreapp.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CancelReason;
import com.hp.chinastoreapp.model.CancelReasonList;
import com.hp.chinastoreapp.model.request.CancelOrderRequest;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.net.api.BaseModel;
import com.hp.chinastoreapp.ui.dialog.DialogUtil;
import com.hp.chinastoreapp.ui.dialog.ProgressLoadingDialog;
import com.hp.chinastoreapp.ui.order.adapter.OrderCancelReasonAdapter;
import com.hp.chinastoreapp.ui.order.event.CancelReasonItemClickEvent;
import com.hp.chinastoreapp.ui.order.event.OrderRefreshEvent;
import com.hp.chinastoreapp.ui.widget.HintView;

import com.squareup.otto.Bus;
import app.util.EventBusUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import com.squareup.otto.Subscribe;

import app.util.LogUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

public class OrderCancelReasonActivity extends Activity {

    /**
     * Intent extra keys: ORDER_ID carries the order ID string, BANK_PAY a boolean that defaults to
     * false when absent.
     */
    public static final String ORDER_ID = "orderId";
    public static final String BANK_PAY = "bankPay";

    /**
     * Null until a reason is picked; onOKClick refuses to continue while it is null, and
     * requestCancelOrder reads its reason code.
     */
    private CancelReason curCR;

    @BindView(R.id.img_btn)
    public ImageView imgBtn;

    @BindView(R.id.linearlayout)
    public LinearLayout linearlayout;

    @BindView(R.id.hintView)
    public HintView hintView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.btn_ok)
    public TextView btnOk;

    @BindView(R.id.txt_cancel_bank_info)
    public TextView txtCancelBankInfo;

    private OrderCancelReasonAdapter adapter;
    /**
     * The same list object is handed to the adapter and later mutated in place before
     * notifyDataSetChanged.
     */
    private List<CancelReason> datalist = new ArrayList<>();
    private CancelReasonList cancelReasonList;

    public Bus mBus;

    public ProgressLoadingDialog mProgressLoadingDialog;

    private String orderID;
    private boolean isBankPay;

    /**
     * Reads the JSON under order_cancel_reasons and appends its entries only when the parsed list
     * is non-empty; any exception while parsing or reading is ignored, leaving datalist empty on
     * first load.
     */
    private void getCancelReason() {
        String json = SpUtil.getString("order_cancel_reasons");
        try {
            if (!TextUtils.isEmpty(json)) {
                cancelReasonList = new Gson().fromJson(json, CancelReasonList.class);
                if (cancelReasonList.getList() != null && cancelReasonList.getList().size() > 0)
                    datalist.addAll(cancelReasonList.getList());
            }

        } catch (Exception ignored) {
        }

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderCancelReasonAdapter(this, datalist);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the hint once a fling starts settling; dragging alone does not hide it.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    hintView.show(false);
                }
            }
        });
    }

    private void initView() {
        getCancelReason();
        initRecyclerView();

        // The hint is shown and animated as soon as the list is built, and stays until the first
        // fling.
        hintView.show(true);
        hintView.hintAnimator();
    }

    private void requestCancelOrder() {
        mProgressLoadingDialog.show();
        CancelOrderRequest cancelOrderRequest = new CancelOrderRequest();
        // Only the reason code goes into the request body; the order ID is passed separately to
        // the API call.
        cancelOrderRequest.setReason_code(curCR.getReason_code());
        Consumer<BaseModel> successful = new Consumer<BaseModel>() {
            @Override
            public void accept(BaseModel smartpayModel) throws Exception {
                mProgressLoadingDialog.cancel();
                // Code 0 means success: bus subscribers are told to refresh orders before this
                // screen closes; any other code shows the server message and keeps the screen
                // open.
                if (smartpayModel.getCode() == 0) {
                    EventBusUtil.getInstance().post(new OrderRefreshEvent());
                    finish();
                } else
                    ToastUtil.showAppShortText(smartpayModel.getMessage());
            }
        };
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mProgressLoadingDialog.cancel();
                // Failures are only logged; the user sees the progress dialog close with no
                // message.
                LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
            }
        };
        APIRequestUtil.cancelOrder(orderID, cancelOrderRequest, successful, error);
    }

    /**
     * Received through the bus registration; clears every row's select flag and sets only the one
     * at the event position, e.g. three reasons and position 1 leave flags false, true, false.
     */
    @Subscribe
    public void onCancelReasonItemClickEvent(CancelReasonItemClickEvent event) {

        curCR = event.getCancelReason();
        if (datalist != null) {
            for (CancelReason cancelReason : datalist) {
                cancelReason.setSelect(false);
            }
            datalist.get(event.getPosition()).setSelect(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel_reason);
        ButterKnife.bind(this);

        mProgressLoadingDialog = new ProgressLoadingDialog(this);
        mBus = EventBusUtil.getInstance();
        mBus.register(this);
        orderID = getIntent().getStringExtra(ORDER_ID);
        isBankPay = getIntent().getBooleanExtra(BANK_PAY, false);
        // The bank notice shows only when the intent set bankPay to true.
        txtCancelBankInfo.setVisibility(isBankPay ? View.VISIBLE : View.GONE);
        initView();
    }

    @Override
    public void onDestroy() {
        mBus.unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.btn_ok)
    public void onOKClick(View view) {

        // Shows a prompt to pick a reason instead of sending a request without a reason code.
        if (curCR == null) {
            ToastUtil.showAppShortText("请选择取消订单原因");
            return;
        }

        // Only the confirm action sends the request; the other action's callback does nothing.
        DialogUtil.showMessageDialog(this, "您确认要取消订单吗？",
                view1 -> requestCancelOrder(),
                view12 -> {
                }).show();
    }

    /**
     * Both listed views simply finish the activity without cancelling the order.
     */
    @OnClick({2131296521, 2131296649})
    public void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        //重写此方法 关闭acitivty页面时，去掉系统自带的跳转动画，实现自然而然退出效果！
        overridePendingTransition(0, 0);
    }
}
