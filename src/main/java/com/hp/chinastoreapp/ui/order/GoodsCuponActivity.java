/*
 * Full-screen coupon picker opened from a goods page: it reads a coupon list as JSON from the
 * launching intent, shows it with CouponAdapter and lets the user claim coupons. In onCreate the
 * activity registers itself on the shared Otto bus, and in onDestroy it unregisters. A
 * CouponSelectedEvent sends a claim by rule id. On success, every row with that rule id is marked
 * received and an UpdateCouponsEvent carrying the whole list is posted. On destroy, if a current
 * coupon item is set, a CouponUseEvent carries it to other subscribers.
 */
package com.hp.chinastoreapp.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CouponItem;
import com.hp.chinastoreapp.model.request.ApplyCouponRequest;
import com.hp.chinastoreapp.model.request.CouponGainRequest;
import com.hp.chinastoreapp.model.response.ApplyCouponResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.dialog.ProgressLoadingDialog;
import com.hp.chinastoreapp.ui.order.adapter.CouponAdapter;
import com.hp.chinastoreapp.ui.order.event.CouponSelectedEvent;
import com.hp.chinastoreapp.ui.order.event.CouponUseEvent;
import com.hp.chinastoreapp.ui.order.event.UpdateCouponsEvent;

import app.util.SpUtil;
import app.util.LogUtil;
import app.util.ToastUtil;

import com.squareup.otto.Bus;
import app.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import com.squareup.otto.Subscribe;

public class GoodsCuponActivity extends Activity {
    /**
     * Intent extra keys read by getValueByIntent, plus values that callers may pass under FROM;
     * the FROM value is handed to the adapter as it stands.
     */
    public static final String FROM = "from";
    public static final String FROM_MINE = "from_mine";
    public static final String FROM_ADD_ORDER = "from_add_order";
    public static final String GOODS_SKU = "goods_sku";
    public static final String SELECTED_COUPON_JSON = "selected_coupon";
    public static final String COUPON_JSON = "coupon_json";


    @BindView(R.id.couponList)
    public RecyclerView recyclerView;
    @BindView(R.id.img_close)
    public ImageView imgClose;
    private CouponAdapter adapter;
    /**
     * Both are set in onCreate; mBus is the shared instance from EventBusUtil, so posts here reach
     * subscribers in other screens.
     */
    public ProgressLoadingDialog mProgressLoadingDialog;
    public Bus mBus;
    private List<CouponItem> datalist = new ArrayList<>();   //item里的数据
    private List<CouponItem> coupons;
    private CouponItem curCouponItem;
    private String curSelectCoupon;
    private String cFrom;
    private String quoteId;
    private String sku;
    private boolean isHasColor;

    /**
     * Reads the source, sku, quote id and selected coupon code from the intent. It also seeds
     * datalist from a JSON array of CouponItem under COUPON_JSON. A missing or empty string, or
     * JSON that parses to null or to an empty array, leaves datalist empty. It must run before
     * initRecyclerView so that the adapter starts with the parsed rows.
     */
    private void getValueByIntent() {
        cFrom = getIntent().getStringExtra(FROM);
        sku = getIntent().getStringExtra(GOODS_SKU);
        quoteId = getIntent().getStringExtra("quoteId");
        String couponStr = getIntent().getStringExtra(COUPON_JSON);
        if (!TextUtils.isEmpty(couponStr)) {
            Gson gson = new Gson();
            ArrayList<CouponItem> list = gson.fromJson(couponStr, new TypeToken<List<CouponItem>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                datalist.addAll(list);
            }
        }
        curSelectCoupon = getIntent().getStringExtra(SELECTED_COUPON_JSON);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponAdapter(this, datalist, cFrom);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Only the close icon is bound to this handler. Finishing runs onDestroy, which posts the
     * CouponUseEvent when one applies.
     */
    @OnClick({R.id.img_close})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
        }
    }

    private void requestApplyCoupon() {
        mProgressLoadingDialog.show();
        if (TextUtils.isEmpty(curSelectCoupon) || curSelectCoupon.equals(curCouponItem.getCode())) {
            requestSelectCoupon();
        } else {
            ApplyCouponRequest request = new ApplyCouponRequest();
            request.setCoupon_code("");
            request.setMasked_id(SpUtil.getString("masked_id"));
            Consumer<ApplyCouponResponse> consumer = applyCouponResponse -> {
                if (applyCouponResponse.getCode() == 0) {
                    curSelectCoupon = "";
                    for (CouponItem data : datalist) {
                        data.setSelected(false);
                    }
                    adapter.notifyDataSetChanged();
                    requestSelectCoupon();
                } else {
                    mProgressLoadingDialog.cancel();
                    ToastUtil.showAppShortText(applyCouponResponse.getMessage());
                }
            };
            Consumer<Throwable> throwableConsumer = throwable -> {
                mProgressLoadingDialog.cancel();
                LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
            };
            if ("from_add_pro_order".equals(cFrom)) {
                APIRequestUtil.preOderCoupon(quoteId, request.getCoupon_code(), consumer, throwableConsumer);
            } else {
                APIRequestUtil.applyCoupon(request, consumer, throwableConsumer);
            }
        }
    }

    /**
     * Claims by rule id alone; the coupon code is always sent empty. On success each item whose
     * rule id matches the claimed one is flagged received. For example, two rows sharing rule 12
     * are both updated, and the whole list then goes out in an UpdateCouponsEvent.
     */
    private void requestCouponGain(CouponItem data) {
        mProgressLoadingDialog.show();
        CouponGainRequest request = new CouponGainRequest();
        request.setCoupon_code("");
        request.setRule_id(data.getRule_id());
        APIRequestUtil.couponGain(request, response -> {
            if (response.getCode() == 0) {
                //领劵成功
                mProgressLoadingDialog.cancel();
                for (CouponItem item : datalist) {
                    if (data.getRule_id() == item.getRule_id()) {
                        item.setIs_receive(true);
                    }
                }
                // datalist itself travels in the event, so subscribers see the same item objects
                // with their is_receive flags already set.
                mBus.post(new UpdateCouponsEvent(datalist));
            } else {
                mProgressLoadingDialog.cancel();
                ToastUtil.showAppShortText(response.getMessage());
            }
        }, throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }

    private void requestSelectCoupon() {
        ApplyCouponRequest request = new ApplyCouponRequest();
        request.setCoupon_code(curCouponItem.isSelected() ? curCouponItem.getCode() : "");
        request.setMasked_id(SpUtil.getString("masked_id"));

        Consumer<ApplyCouponResponse> consumer = applyCouponResponse -> {
            mProgressLoadingDialog.cancel();
            if (applyCouponResponse.getCode() == 0) {
                //单选
                for (CouponItem data : datalist) {
                    if (!data.getCode().equals(curCouponItem.getCode())) {
                        data.setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();

                if (curCouponItem.isSelected()) {
                    curSelectCoupon = curCouponItem.getCode();
                    if (curCouponItem.getSimple_action().equals("by_percent")) {
                        ToastUtil.showAppShortText("您已选中优惠券1 张，共可优惠" + curCouponItem.getDiscount_amount() + "%折扣");
                    } else {
                        ToastUtil.showAppShortText("您已选中优惠券1 张，共可抵用￥" + curCouponItem.getDiscount_amount());
                    }
                }
            } else {
                curCouponItem.setSelected(!curCouponItem.isSelected());
                ToastUtil.showAppShortText(applyCouponResponse.getMessage());
            }
        };
        Consumer<Throwable> throwableConsumer = throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        };
        if ("from_add_pro_order".equals(cFrom)) {
            APIRequestUtil.preOderCoupon(quoteId, request.getCoupon_code(), consumer, throwableConsumer);
        } else {
            APIRequestUtil.applyCoupon(request, consumer, throwableConsumer);
        }
    }

    /**
     * The event's coupon item is claimed straight away. This handler only receives events while
     * the activity is registered, between onCreate and onDestroy.
     */
    @Subscribe
    public void onCouponSelectedEvent(CouponSelectedEvent event) {
        //领劵
        CouponItem item = event.getCouponItem();
        requestCouponGain(item);
    }

    /**
     * requestWindowFeature has to be called before setContentView, or Android throws. The bus is
     * registered before any rows exist, so that events raised from the list reach
     * onCouponSelectedEvent. getValueByIntent fills datalist before initRecyclerView builds the
     * adapter around it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_goods_detail_coupon);
        ButterKnife.bind(this);
        mProgressLoadingDialog = new ProgressLoadingDialog(this);
        mBus = EventBusUtil.getInstance();
        mBus.register(this);
        getValueByIntent();
        //初始化数据适配器
        initRecyclerView();
        initView();
    }


    @Override
    public void onDestroy() {
        // The CouponUseEvent is posted only when a current coupon item exists, and only while this
        // activity is still registered.
        if (curCouponItem != null) {
            EventBusUtil.getInstance().post(new CouponUseEvent(curCouponItem));
        }
        // This call pairs with the register in onCreate; Otto throws if an object is unregistered
        // without being registered.
        mBus.unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化View
     */
    private void initView() {
    }

    /**
     * Back does the same as the close icon: it finishes the activity without any other step.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
