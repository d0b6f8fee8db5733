/*
 * Lists the user's coupons from the account response and lets the user apply one to the cart or
 * order; when opened with FROM_MINE, it is for browsing coupons and redeeming a code instead.
 * onCreate reads the intent extras, sets up the views for the chosen mode, builds the adapter over
 * datalist, then loads the account. Tapping a row arrives as a CouponSelectedEvent, which flips
 * that row's flag and calls requestApplyCoupon. If a different coupon is already applied, that
 * call first sends an empty code to clear it, and requestSelectCoupon then sends the chosen code,
 * or an empty one to remove it. Failures flip the flag back, and leaving posts curCouponItem in a
 * CouponUseEvent.
 */
package com.hp.chinastoreapp.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CouponItem;
import com.hp.chinastoreapp.model.request.ApplyCouponRequest;
import com.hp.chinastoreapp.model.request.CouponGainRequest;
import com.hp.chinastoreapp.model.response.AccountResponse;
import com.hp.chinastoreapp.model.response.ApplyCouponResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.order.adapter.CouponAdapter;
import com.hp.chinastoreapp.ui.order.event.CouponSelectedEvent;
import com.hp.chinastoreapp.ui.order.event.CouponUseEvent;
import com.hp.chinastoreapp.util.PageKey;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.util.DecimalFormatter;
import app.util.LogUtil;
import app.util.SpUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtil;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

import app.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import com.squareup.otto.Subscribe;

/**
 * 购物车/订单的时候选择优惠券，也用于查看我的优惠券
 */
public class CouponActivity extends BaseActivity {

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
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.btnLayout)
    public View btnLayout;
    @BindView(R.id.ll_empty_view)
    public LinearLayout llEmptyView;
    @BindView(R.id.img_right_2)
    public BGABadgeImageView imgRight2;
    @BindView(R.id.searchLayout)
    public View searchLayout;
    @BindView(R.id.edt_duihua)
    public EditText edt_duihua;
    @BindView(R.id.btn_duihuan)
    public TextView btn_duihuan;

    /**
     * Empty means nothing applied. It is seeded from the SELECTED_COUPON_JSON extra, set after a
     * successful apply and emptied after a successful clear, and requestApplyCoupon compares it
     * with the tapped code to decide whether a clear call must come first.
     */
    private String curSelectCoupon;//当前已选中的优惠券码

    private CouponAdapter adapter;

    /**
     * The last row tapped, or the row matching curSelectCoupon at load. requestApplyCoupon and
     * requestSelectCoupon dereference it, so they only run after onCouponSelectedEvent has set it.
     */
    private CouponItem curCouponItem;

    /**
     * Switched on in initView and onOKClick, so the FROM extra must be present: a switch on a null
     * String throws NullPointerException. The value "from_add_pro_order" sends apply calls through
     * preOderCoupon with quoteId.
     */
    private String cFrom;

    private List<CouponItem> coupons;

    /**
     * The same list object is given to the adapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    private List<CouponItem> datalist = new ArrayList<>();
    private String quoteId;
    private String sku;

    public static final String FROM = "from";
    public static final String FROM_MINE = "from_mine";//我的优惠券
    public static final String FROM_ADD_ORDER = "from_add_order";
    public static final String COUPON_JSON = "coupon_json";
    public static final String SELECTED_COUPON_JSON = "selected_coupon";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views are bound, then cFrom is read, and only then are initView and the
        // adapter built, since both depend on cFrom. The account request comes last because its
        // callback notifies the adapter.
        StatusBarUtil.setTranslucent(this, true);
        StatusBarUtil.transparent(this);
        ButterKnife.bind(this);
        getValueByIntent();
        initView();
        ToolbarUtil.setToolbar(this,toolbar);
        //选择优惠券
        initRecyclerView();
        requestGetAccount();
        logPageStart(this, getPageStartInfo());
        btn_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = edt_duihua.getText().toString();
                // Only an empty field is skipped; the text is not trimmed, so whitespace is sent
                // as a code.
                if(!TextUtils.isEmpty(code)){
                   requestCouponGain(code);
                }
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_coupon;
    }


    private void getValueByIntent() {
        cFrom = getIntent().getStringExtra(FROM);
        quoteId = getIntent().getStringExtra("quoteId");
        // Despite the key's name, the value is compared with CouponItem.getCode, so it is a coupon
        // code.
        curSelectCoupon = getIntent().getStringExtra(SELECTED_COUPON_JSON);
    }

    /**
     * 返回上一页，并发送已选中的优惠券
     */
    private void gotoCartPage() {
        // Null when no row was tapped and none matched at load; then nothing is posted. Otherwise
        // the item is posted whatever its selected flag is.
        if (curCouponItem != null) {
            EventBusUtil.getInstance().post(new CouponUseEvent(curCouponItem));
        }
        finish();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CouponAdapter(mContext, datalist, cFrom);
        // Pull-to-refresh and load-more are off because one account call returns the whole list.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(adapter);
    }



    private void initView() {
        hideRight2Btn();
        switch (cFrom) {
            case FROM_MINE:
                setTitle("我的优惠券");
                // Mine mode hides the summary text and shows the redeem box; btnOk then opens the
                // coupon center via onOKClick.
                txtUseCoupon.setVisibility(View.GONE);
                btnOk.setText("领取更多优惠券");
                searchLayout.setVisibility(View.VISIBLE);
                break;
            default:
                searchLayout.setVisibility(View.GONE);
                btnOk.setText("确定");
                btnLayout.setVisibility(View.VISIBLE);
                setTitle("使用优惠券");

                break;
        }
    }

    /**
     * 应用优惠券和取消应用
     */
    private void requestApplyCoupon() {
        // Every branch below must cancel this dialog; on the chained path the callbacks in
        // requestSelectCoupon do it.
        mProgressLoadingDialog.show();
        //已有其他选中的优惠券时，先取消它

        if (TextUtils.isEmpty(curSelectCoupon) || curSelectCoupon.equals(curCouponItem.getCode())) {
            requestSelectCoupon();
            return;
        }
        ApplyCouponRequest applyCouponRequest = new ApplyCouponRequest();
        // An empty code asks the server to clear the current coupon.
        applyCouponRequest.setCoupon_code("");
        applyCouponRequest.setMasked_id(SpUtil.getString("masked_id"));

        Consumer<ApplyCouponResponse> onSuccess = response -> {
            if (response.getCode() == 0) {//取消成功，刷新界面并应用当前选择
                curSelectCoupon = "";
                // This clears the flag on every row but curCouponItem, whose code
                // requestSelectCoupon then applies.
                for (CouponItem couponItem : datalist) {
                    couponItem.setSelected(couponItem == curCouponItem);
                }
                adapter.notifyDataSetChanged();
                // Second call in the chain; the dialog stays up until its callbacks run.
                requestSelectCoupon();
            } else {
                mProgressLoadingDialog.cancel();
                // Reverts the toggle made in onCouponSelectedEvent so the row matches the server
                // again.
                curCouponItem.setSelected(!curCouponItem.isSelected());
                adapter.notifyDataSetChanged();
                ToastUtil.showAppShortText(response.getMessage());
            }
        };
        Consumer<Throwable> onError = throwable -> {
            mProgressLoadingDialog.cancel();
            curCouponItem.setSelected(!curCouponItem.isSelected());
            adapter.notifyDataSetChanged();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        };
        // This path passes only quoteId and the code string (empty here); masked_id is not sent.
        if ("from_add_pro_order".equals(cFrom)) {
            APIRequestUtil.preOderCoupon(quoteId, applyCouponRequest.getCoupon_code(), onSuccess, onError);
        } else {
            APIRequestUtil.applyCoupon(applyCouponRequest, onSuccess, onError);
        }
    }

    //领取优惠券，并刷新
    private void requestCouponGain(String code) {
        mProgressLoadingDialog.show();
        CouponGainRequest couponGainRequest = new CouponGainRequest();
        couponGainRequest.setCoupon_code(code);
        couponGainRequest.setRule_id("0");
        APIRequestUtil.couponBatchGain(couponGainRequest, couponGainResponse -> {
            if(couponGainResponse.getCode() == 0){
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                // Inflates a custom toast layout so the success text is centered vertically
                // instead of using ToastUtil.
                View view = getLayoutInflater().inflate(R.layout.toast_custom, (ViewGroup) findViewById(R.id.toast_layout_root));
                TextView textView = (TextView) view.findViewById(R.id.toast_text);
                textView.setText("兑换成功");
                toast.setView(view);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
                //刷新数据
                requestGetAccount();
            }else{
                mProgressLoadingDialog.cancel();
                ToastUtil.showAppShortText(couponGainResponse.getMessage());
            }
        },  throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }

    /**
     * 获取账户信息
     */
    private void requestGetAccount() {
        mProgressLoadingDialog.show();
        APIRequestUtil.getAccount(accountResponse -> {
            if (accountResponse.getCode() == 0) {
                coupons = accountResponse.getData().getCoupons();
                // Cleared before refilling so a reload after redeeming does not duplicate rows.
                datalist.clear();
                if (coupons != null && coupons.size() > 0) {
                    for (CouponItem couponItem : coupons) {
                        // Selection flags are rebuilt from curSelectCoupon: only the row whose
                        // code equals it is marked and becomes curCouponItem; with no saved code
                        // every row is unmarked.
                        if (!TextUtils.isEmpty(curSelectCoupon)) {
                            if (couponItem.getCode().equals(curSelectCoupon)) {
                                couponItem.setSelected(true);
                                curCouponItem = couponItem;
                                // A "by_percent" coupon shows the amount as a percentage; any
                                // other action shows it as a yuan amount, e.g. 20 gives "…优惠20%"
                                // or "…抵用￥20".
                                if (couponItem.getSimple_action().equals("by_percent")) {
                                    txtUseCoupon.setText("您已选中优惠券1张，共可优惠" + curCouponItem.getDiscount_amount() + "%");
                                } else {
                                    txtUseCoupon.setText("您已选中优惠券1张，共可抵用￥" + curCouponItem.getDiscount_amount());
                                }
                                txtUseCoupon.setVisibility(View.VISIBLE);
                            } else {
                                couponItem.setSelected(false);
                            }
                        } else {
                            couponItem.setSelected(false);
                        }
                    }
                    datalist.addAll(coupons);
                    llEmptyView.setVisibility(View.GONE);
                } else {
                    //加载无数据页面
                    llEmptyView.setVisibility(View.VISIBLE);
                    // With no coupons, the list shows the empty view.
                    recyclerView.setEmptyView(llEmptyView);
                }
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showAppShortText(accountResponse.getMessage());
            }
            // Reached on both result codes, so the dialog closes even when the server reports an
            // error.
            mProgressLoadingDialog.cancel();
        }, throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }

    /**
     * 选中优惠券，或取他取消选中优惠券
     */
    private void requestSelectCoupon() {
        ApplyCouponRequest applyCouponRequest = new ApplyCouponRequest();
        // The flag was already flipped in onCouponSelectedEvent, so a selected row sends its code
        // to apply it and a deselected row sends "" to remove it.
        applyCouponRequest.setCoupon_code(curCouponItem.isSelected() ? curCouponItem.getCode() : "");
        applyCouponRequest.setMasked_id(SpUtil.getString("masked_id"));
        Consumer<ApplyCouponResponse> onSuccess = response -> {
            mProgressLoadingDialog.cancel();
            if (response.getCode() == 0) {
                // Clears the flag on every other row so that at most the current row stays marked;
                // the current row keeps its own flag, true or false.
                for (CouponItem item : datalist) {
                    if (!item.getCode().equals(curCouponItem.getCode())) {
                        item.setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                if (curCouponItem.isSelected()) {
                    // Records the applied code so the next tap knows whether a clear is needed
                    // first.
                    curSelectCoupon = curCouponItem.getCode();
                    if (curCouponItem.getSimple_action().equals("by_percent")) {
                        txtUseCoupon.setText("您已选中优惠券1 张，共可优惠" + curCouponItem.getDiscount_amount() + "%折扣");
                    } else {
                        txtUseCoupon.setText("您已选中优惠券1 张，共可抵用" + TextFormatUtil.format("￥" + DecimalFormatter.formatFloat(curCouponItem.getDiscount_amount())));
                    }
                    txtUseCoupon.setVisibility(View.VISIBLE);
                } else {
                    txtUseCoupon.setVisibility(View.GONE);
                }
            } else {
                // Flips the row back to its state before the tap and shows the server's message.
                curCouponItem.setSelected(!curCouponItem.isSelected());
                ToastUtil.showAppShortText(response.getMessage());
            }
        };
        Consumer<Throwable> onError = throwable -> {
            mProgressLoadingDialog.cancel();
            curCouponItem.setSelected(!curCouponItem.isSelected());
            adapter.notifyDataSetChanged();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        };
        if ("from_add_pro_order".equals(cFrom)) {
            APIRequestUtil.preOderCoupon(quoteId, applyCouponRequest.getCoupon_code(), onSuccess, onError);
        } else {
            APIRequestUtil.applyCoupon(applyCouponRequest, onSuccess, onError);
        }
    }

    /**
     * 应用优惠券回调
     */
    @Subscribe
    public void onCouponSelectedEvent(CouponSelectedEvent couponSelectedEvent) {
        // The event position indexes datalist directly, so it must be a valid index into the list
        // the adapter is showing.
        curCouponItem = datalist.get(couponSelectedEvent.getPosition());
        // Toggled before the request so both request methods read the new intended state.
        curCouponItem.setSelected(!curCouponItem.isSelected());
        requestApplyCoupon();

    }

    @OnClick(R.id.btn_ok)
    public void onOKClick(View view) {
        // In mine mode the button opens the coupon center; in any other mode it returns to the
        // previous page with the selection.
        switch (cFrom) {
            case FROM_MINE:
                mAppNavigator.gotoCouponCenter();
                break;
            default:
                gotoCartPage();
                break;
        }
    }

    @Override
    public void doRight2() {
        mAppNavigator.gotoCouponCenter();
    }

    @Subscribe
    public void onCouponUseEvent(CouponUseEvent couponUseEvent) {
        // Only mine mode reacts, opening the product list for the coupon's rule id; other modes
        // ignore the event.
        switch (cFrom) {
            case FROM_MINE:
                mAppNavigator.gotoCouponProductActivity(couponUseEvent.getCouponItem().getRule_id());
                break;
        }
    }

    @OnClick(R.id.btn_left_1)
    public void onViewClicked() {
        // The back arrow also posts the current selection before finishing.
        gotoCartPage();
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Coupon_List_Page.name();
    }

    @Override
    public String getPageStartInfo() {
        return PageKey.Coupon_List_Page.name();
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
    }
}
