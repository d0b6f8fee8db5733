/*
 * Shows the coupon activities fetched from the server and lets the user claim one. onCreate binds
 * the views, builds the recycler around datalist, then calls requestGetAccount. requestGetAccount
 * replaces the rows with the server list plus one trailing item, or shows the empty view. A claim
 * starts in the @Subscribe handler for CouponSelectedEvent2, which passes the event's item to
 * requestCouponGain. On success that shows a centered custom toast and reloads the list through
 * requestGetAccount. The shared progress dialog is shown as each request starts and is cancelled
 * on every error path or when a list load ends.
 */
package com.hp.chinastoreapp.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CouponItem;
import com.hp.chinastoreapp.model.request.ApplyCouponRequest;
import com.hp.chinastoreapp.model.request.CouponGainRequest;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.order.adapter.CouponCenterAdapter;
import com.hp.chinastoreapp.ui.order.event.CouponSelectedEvent2;
import com.hp.chinastoreapp.util.PageKey;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.util.LogUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 领劵中心
 */
public class CuponCenterActivity extends BaseActivity {
    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txt_right_1)
    public TextView txtRight1;
    @BindView(R.id.txt_right_2)
    public TextView txtRight2;
    @BindView(R.id.btn_right_1)
    public ImageView btnRight1;
    @BindView(R.id.btn_right_2)
    public ImageView btnRight2;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    public XRecyclerView recyclerView;
    @BindView(R.id.txt_use_coupon)
    public TextView txtUseCoupon;
    private CouponCenterAdapter adapter;
    /**
     * datalist is cleared and refilled in place, never reassigned, so the list object handed to
     * the adapter at construction stays the one that changes.
     */
    private List<CouponItem> datalist = new ArrayList<>();   //item里的数据
    /**
     * The list from the last successful couponActivitiesList call. It may be null, which
     * requestGetAccount treats the same as an empty list.
     */
    private List<CouponItem> coupons;
    private CouponItem curCouponItem;
    private String curSelectCoupon;
    private String cFrom;
    @BindView(R.id.ll_empty_view)
    public LinearLayout llEmptyView;
    @Override
    public int getLayoutID() {
        return R.layout.activity_coupon_center;
    }

    /**
     * Uses the bound recyclerView, so it must run after ButterKnife.bind. It must also run before
     * requestGetAccount, whose callback calls adapter.notifyDataSetChanged. With pull-to-refresh
     * and load-more both off, rows change only through requestGetAccount.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CouponCenterAdapter(mContext, datalist, cFrom);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(adapter);

    }
    /**
     * 初始化View
     */
    private void initView() {
        setTitle("领劵中心");
        hideRight2Btn();
    }
    private void requestApplyCoupon() {
        mProgressLoadingDialog.show();
        if (TextUtils.isEmpty(curSelectCoupon) || curSelectCoupon.equals(curCouponItem.getCode())) {
            requestSelectCoupon();
        } else {
            ApplyCouponRequest request = new ApplyCouponRequest();
            request.setCoupon_code("");
            request.setMasked_id(SpUtil.getString("masked_id"));
            APIRequestUtil.applyCoupon(request, applyCouponResponse -> {
                if (applyCouponResponse.getCode() == 0) {
                    curSelectCoupon = "";
                    for (CouponItem data : datalist) {
                        data.setSelected(false);
                    }
                    adapter.notifyDataSetChanged();
                    txtUseCoupon.setVisibility(View.GONE);
                    requestSelectCoupon();
                } else {
                    mProgressLoadingDialog.cancel();
                    ToastUtil.showAppShortText(applyCouponResponse.getMessage());
                }
            }, throwable -> {
                mProgressLoadingDialog.cancel();
                LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
            });
        }
    }
    /**
     * Claims one coupon by its rule id and its code, sending an empty string when the item has no
     * code. On success the dialog is left open, because requestGetAccount shows it again and
     * cancels it when the reload ends.
     */
    private void requestCouponGain(CouponItem data) {
        mProgressLoadingDialog.show();
        CouponGainRequest request = new CouponGainRequest();
        request.setCoupon_code(TextUtils.isEmpty(data.getCode()) ? "" : data.getCode());
        request.setRule_id(data.getRule_id());
        APIRequestUtil.couponGain(request, response -> {
            if (response.getCode() == 0) {
                //领劵成功
                Toast toast=new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View view = getLayoutInflater().inflate(R.layout.toast_custom, (ViewGroup) findViewById(R.id.toast_layout_root));
                toast.setView(view);
                toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
                toast.show();

                //刷新数据列表
                requestGetAccount();
            } else {
                mProgressLoadingDialog.cancel();
                ToastUtil.showAppShortText(response.getMessage());
            }
        }, throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }
    /**
     * Reloads the whole list. On code 0 the rows are cleared first, so repeated reloads never
     * duplicate them: four coupons give five rows, the fifth an empty CouponItem of item type 3. A
     * null or empty list leaves datalist empty and shows llEmptyView. A nonzero code only shows
     * the server message and keeps the previous rows.
     */
    private void requestGetAccount() {
        mProgressLoadingDialog.show();
        APIRequestUtil.couponActivitiesList(response -> {
            if (response.getCode() == 0) {
                coupons = response.getData().getList();
                datalist.clear();
                if (coupons != null && coupons.size() > 0) {
                    Log.e("CuponeCeter",""+response);
                    datalist.addAll(coupons);
                    // The extra item carries no coupon data, only item type 3. It is added only
                    // when at least one coupon came back.
                    CouponItem model = new CouponItem();
                    model.setItemType(3);
                    datalist.add(model);
                    llEmptyView.setVisibility(View.GONE);
                }else {
                    llEmptyView.setVisibility(View.VISIBLE);
                    Log.e("CuponeCeter","空数据的");
                }
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }
            // Cancelled after both a zero and a nonzero code; the throwable callback cancels it on
            // its own.
            mProgressLoadingDialog.cancel();
        }, throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }
    private void requestSelectCoupon() {
        ApplyCouponRequest request = new ApplyCouponRequest();
        request.setCoupon_code(curCouponItem.isSelected() ? curCouponItem.getCode() : "");
        request.setMasked_id(SpUtil.getString("masked_id"));
        APIRequestUtil.applyCoupon(request, applyCouponResponse -> {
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
                        txtUseCoupon.setText("您已选中优惠券1 张，共可优惠" + curCouponItem.getDiscount_amount() + "%折扣");
                    } else {
                        txtUseCoupon.setText("您已选中优惠券1 张，共可抵用￥" + curCouponItem.getDiscount_amount());
                    }
                    txtUseCoupon.setVisibility(View.VISIBLE);
                } else {
                    txtUseCoupon.setVisibility(View.GONE);
                }
            } else {
                curCouponItem.setSelected(!curCouponItem.isSelected());
                ToastUtil.showAppShortText(applyCouponResponse.getMessage());
            }
        }, throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }

    /**
     * The event's coupon item is sent straight to the claim request, with no confirmation step.
     */
    @Subscribe
    public void onCouponSelectedEvent(CouponSelectedEvent2 event) {
        //领劵
        CouponItem item = event.getCouponItem();
        requestCouponGain(item);

    }

    /**
     * ButterKnife.bind must come before initView, setToolbar and initRecyclerView, which all touch
     * bound views. The first list load is sent only after the adapter exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setDarkMode(this, true);
        StatusBarUtil.setTransparent(this);
        ButterKnife.bind(this);
        getValueByIntent();
        initView();
        ToolbarUtil.setToolbar(this, toolbar);
        //初始化数据适配器
        initRecyclerView();
        requestGetAccount();
        logPageStart(this, getPageStartInfo());
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
    }

    private void getValueByIntent() {
    }

    /**
     * Only finishes this activity, which returns to whatever screen started it.
     */
    private void gotoCartPage() {
        finish();
    }

    @Override
    public void doRight2() {

    }

    /**
     * Both the start and the end page info report the name of the Coupon_List_Page key.
     */
    @Override
    public String getPageStartInfo() {
        /*page-进入优惠劵页*/
        return PageKey.Coupon_List_Page.name();
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Coupon_List_Page.name();
    }
    /**
     * The left toolbar button closes the page through gotoCartPage.
     */
    @OnClick({R.id.btn_left_1})
    public void onViewClicked() {
        gotoCartPage();
    }
}
