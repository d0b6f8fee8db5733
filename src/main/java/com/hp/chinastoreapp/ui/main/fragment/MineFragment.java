/*
 * Builds the store's account screen. It shows a header sized to the status bar, a login button,
 * five order-status badges, coupon and address entries, and a grid of recommended products read
 * from shared preferences. Each time the fragment resumes or becomes visible, refreshLoginStatus
 * reads the stored phone number to choose the logged-out or logged-in view. The logged-in path
 * calls requestGetAccount, whose callback fills the badges and keeps the coupon list.
 * Recommendations live in rlist, which is shared with the grid's adapter, and are refilled on
 * refresh and on a RecommendRefreshEvent.
 */
package com.hp.chinastoreapp.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.AccountBean;
import com.hp.chinastoreapp.model.BrowseProduct;
import com.hp.chinastoreapp.model.CouponItem;
import com.hp.chinastoreapp.model.OrderCountBean;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.model.RecommendList;
import com.hp.chinastoreapp.model.response.AccountResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseFragment;
import com.hp.chinastoreapp.ui.main.event.RecommendRefreshEvent;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;
import com.hp.chinastoreapp.ui.widget.adapter.SuggestAdapter;

import io.reactivex.functions.Consumer;

import app.util.DensityUtil;
import app.util.LogUtil;
import app.util.PhoneFormatUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

import app.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

import com.squareup.otto.Subscribe;

import com.google.gson.Gson;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment
{

    @BindView(R.id.header)
    public RelativeLayout header;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.btn_reg_login)
    public TextView btnRegLogin;
    @BindView(R.id.txt_cus_name)
    public TextView txtCusName;
    @BindView(R.id.img_to_see)
    public ImageView imgToSee;
    @BindView(R.id.txt_to_see)
    public TextView txtToSee;
    @BindView(R.id.img_cancel)
    public BGABadgeImageView imgCancel;
    @BindView(R.id.img_get_goods)
    public BGABadgeImageView imgGetGoods;
    @BindView(R.id.img_wait_sending)
    public BGABadgeImageView imgWaitSending;
    @BindView(R.id.img_pending)
    public BGABadgeImageView imgPending;
    @BindView(R.id.img_sign)
    public BGABadgeImageView imgSign;
    @BindView(R.id.lin_coupon)
    public LinearLayout linCoupon;
    @BindView(R.id.btn_address_checkall)
    public TextView btnAddressCheckall;
    @BindView(R.id.lin_address)
    public LinearLayout linAddress;
    @BindView(R.id.suggest_grid_view)
    public SuggestGridView suggestGridView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.lin_suggest)
    public LinearLayout linSuggest;
    @BindView(R.id.lin_all_orders)
    public LinearLayout linAllOrders;
    @BindView(R.id.rel_order_pay)
    public LinearLayout relOrderPay;
    @BindView(R.id.rel_order_wait_send)
    public LinearLayout relOrderWaitSend;
    @BindView(R.id.rel_order_wait_take)
    public LinearLayout relOrderWaitTake;
    @BindView(R.id.rel_order_done)
    public LinearLayout relOrderDone;
    @BindView(R.id.rel_order_cancel)
    public LinearLayout relOrderCancel;
    @BindView(R.id.lin_browse)
    public LinearLayout linBrowse;
    @BindView(R.id.img_setting)
    public ImageView imgSetting;
    private Unbinder unbinder;
    private View view;
    /**
     * Backing list handed to SuggestAdapter in initSuggestView; updateSuggestData clears and
     * refills this same instance rather than replacing it, so the adapter keeps seeing the current
     * items.
     */
    private List<Products> rlist = new ArrayList<>();
    /**
     * Set by refreshLoginStatus from whether a phone number is stored; orderStatusClick reads it
     * to send logged-out users to the login screen instead of the chosen page.
     */
    private boolean isLogin = false;
    /**
     * Mirrors the user-visible hint; the account callback shows a server error message as a toast
     * only while this is true.
     */
    private boolean isCanSee;
    private SuggestAdapter suggestAdapter;

    /**
     * Needs suggestGridView to be bound already, so onCreateView calls it only after
     * ButterKnife.bind.
     */
    private void initSuggestView() {
        suggestAdapter = new SuggestAdapter(mContext, rlist);
        suggestGridView.setAdapter(suggestAdapter);
    }


    private void initRecyclerView() {
    }

    private void initView() {
        // The header height becomes the pixel value dp2px returns for 160 plus the status bar
        // height; for example, 480 from dp2px and a 72px status bar give 552px, and the status bar
        // padding is then applied to the same header.
        int left = DensityUtil.dp2px(getContext(), 160.0f);
        int myTop = ToolbarUtil.getStatusBarHeight(mContext);
        header.getLayoutParams().height = left + myTop;
        ToolbarUtil.applyStatusBarPadding(getActivity(), header);

        // Starts the freshly created view scrolled to the top.
        scrollView.scrollTo(0, 0);
    }

    @OnClick(R.id.btn_reg_login)
    public void regLogin(View view) {//注册  登录
        mAppNavigator.gotoLoginScreen();
    }

    // 收货地址看全部
    @OnClick(R.id.btn_address_checkall)
    public void AddressCheckAllClick(View view) {//进入地址  是点击事件
        mAppNavigator.gotoAllAddress(false);
    }

    // 浏览过的 看全部
    @OnClick(R.id.lin_browse)
    public void browseClick(View view) {
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initSuggestView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind sets the bound view fields to null. The imgPending check in the
        // account callback and the scrollView check in setUserVisibleHint guard against reaching
        // views after this point.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up a phone number stored while another screen was on
        // top.
        refreshLoginStatus();
    }

    /**
     * An empty or missing stored phone means logged out: the button shows the register/login text,
     * stays clickable, and all five badges are hidden. Otherwise the button shows the formatted
     * number, is disabled, and requestGetAccount updates the badges when its response arrives. In
     * both branches a non-empty browse history is parsed into dataList, and the recommendations
     * are then reloaded.
     */
    private void refreshLoginStatus() {
        String userPhone = SpUtil.getString("userPhone");
        String history = "";
        if (TextUtils.isEmpty(userPhone)) {
            isLogin = false;
            btnRegLogin.setText(R.string.reg_login);
            btnRegLogin.setEnabled(true);

            imgPending.hiddenBadge();
            imgWaitSending.hiddenBadge();
            imgGetGoods.hiddenBadge();
            imgSign.hiddenBadge();
            imgCancel.hiddenBadge();
            //未登录
            history = SpUtil.getString("BROWSE_PRODUCT" + userPhone);
        } else {
            btnRegLogin.setText(PhoneFormatUtil.formatPhone(userPhone));
            btnRegLogin.setEnabled(false);
            history = SpUtil.getString("BROWSE_PRODUCT");
            isLogin = true;
            requestGetAccount();
        }
        if (!TextUtils.isEmpty(history)) {
            //刷新用户浏览历史
            BrowseProduct products = new Gson().fromJson(history, BrowseProduct.class);
            dataList.clear();
            dataList.addAll(products.getList());
        }
        updateSuggestData();

    }


    private List<Products> dataList = new ArrayList<>();
    private List<CouponItem> coupons;

    /**
     * Passes two RxJava consumers to APIRequestUtil.getAccount: the first handles the response,
     * and the second only logs a thrown error.
     */
    private void requestGetAccount() {
        APIRequestUtil.getAccount(new Consumer<AccountResponse>()
        {


            @Override
            public void accept(AccountResponse response) throws Exception {
                // Code 0 is treated as success; any other code falls to the branch that may toast
                // the server's message.
                if (response.getCode() == 0) {
                    AccountBean data = response.getData();
                    OrderCountBean order_count = null;

                    // The imgPending check doubles as a test that the views are still bound. Null
                    // data skips both the badge and the coupon updates.
                    if (data != null && imgPending != null) {
                        order_count = data.getOrder_count();
                        if (order_count != null) {
                            // Each count drives one badge: zero hides it and any other value is
                            // shown as text. For example, a pending count of 3 shows "3" on
                            // imgPending, while processing, shipped, complete and canceled drive
                            // the other four badges the same way.
                            if (order_count.getPending() == 0) {
                                imgPending.hiddenBadge();
                            } else {
                                imgPending.showTextBadge(order_count.getPending() + "");
                            }

                            if (order_count.getProcessing() == 0) {
                                imgWaitSending.hiddenBadge();
                            } else {
                                imgWaitSending.showTextBadge(order_count.getProcessing() + "");
                            }

                            if (order_count.getShipped() == 0) {
                                imgGetGoods.hiddenBadge();
                            } else {
                                imgGetGoods.showTextBadge(order_count.getShipped() + "");
                            }

                            if (order_count.getComplete() == 0) {
                                imgSign.hiddenBadge();
                            } else {
                                imgSign.showTextBadge(order_count.getComplete() + "");
                            }
                            if (order_count.getCanceled() == 0) {
                                imgCancel.hiddenBadge();
                            } else {
                                imgCancel.showTextBadge(order_count.getCanceled() + "");
                            }
                        }
                        // Kept in the field so the coupon case in orderStatusClick can read it;
                        // the local variable shadows the field, hence the qualified assignment.
                        List<CouponItem> coupons = response.getData().getCoupons();
                        MineFragment.this.coupons = coupons;
                        if (coupons != null && coupons.size() > 0) {
                            linCoupon.setEnabled(true);
                        } else {
                            linCoupon.setEnabled(true);
                        }

                    }
                } else {
                    // Error messages reach the user only while the fragment is visible; otherwise
                    // they are dropped silently.
                    if (isCanSee)
                        ToastUtil.showAppShortText(response.getMessage());
                }
            }

        }, new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * An empty or missing cached value leaves the grid unchanged. A parse exception is swallowed
     * and a null result is skipped, so in both cases the grid keeps its previous items. On
     * success, rlist is refilled in place and the adapter is notified.
     */
    private void updateSuggestData() {
        String recommend = SpUtil.getString("recommend");
        if (!TextUtils.isEmpty(recommend)) {
            try {
                RecommendList list = new Gson().fromJson(recommend, RecommendList.class);
                if (null != list) {
                    rlist.clear();
                    rlist.addAll(list.getList());
                    suggestAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {

            }

        }
    }

    @Subscribe
    public void onRecommendRefreshEvent(RecommendRefreshEvent event) {
        updateSuggestData();
    }


    @OnClick(R.id.btn_contact)
    public void onViewClicked() {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call, so no call permission is needed. Any failure to start it, such as no app
            // handling the intent, is caught and logged.
            Intent phoneIntent = new Intent("android.intent.action.DIAL",
                    Uri.parse("tel:" + "400-555-0100"));
            startActivity(phoneIntent);
        } catch (Exception e) {
            LogUtil.errorWithThrowable(e.getMessage(), e);
        }

    }

    // 我的资料
    @OnClick({R.id.lin_coupon, R.id.lin_invoice, R.id.lin_address, R.id.lin_all_orders, R.id.rel_order_pay, R.id.rel_order_wait_send, R.id.rel_order_wait_take, R.id.rel_order_done, R.id.rel_order_cancel, R.id.img_setting, R.id.layout_yuyue, R.id.layout_yushou,
            R.id.rel_sphao, R.id.rel_hugw, R.id.rel_gzh, R.id.lin_weibo, R.id.rel_qywx, R.id.rel_hp_xcxsc, R.id.lin_invoice_address})
    public void orderStatusClick(View view) {
        // The login check covers every id bound to this handler, including the web-page entries,
        // so a logged-out tap on any of them opens the login screen.
        if (!isLogin) {
            mAppNavigator.gotoLoginScreen();
            return;
        }
        switch (view.getId()) {
            case R.id.lin_invoice: //发票抬头
                mAppNavigator.gotoInvoiceHeader(false);
                break;
            case R.id.lin_address: //全部地址
                mAppNavigator.gotoAllAddress(false);
                break;
            case R.id.lin_all_orders:
                // An empty filter opens the unfiltered order list; each of the next five cases
                // passes one status string to the same screen.
                mAppNavigator.gotoAllOrderScreen("");
                break;
            case R.id.rel_order_pay:
                mAppNavigator.gotoAllOrderScreen("pending");
                break;
            case R.id.rel_order_wait_send:
                mAppNavigator.gotoAllOrderScreen("processing");
                break;
            case R.id.rel_order_wait_take:
                mAppNavigator.gotoAllOrderScreen("shipped");
                break;
            case R.id.rel_order_done:
                mAppNavigator.gotoAllOrderScreen("complete");
                break;
            case R.id.rel_order_cancel:
                mAppNavigator.gotoAllOrderScreen("canceled");
                break;
            case R.id.img_setting://设置
                mAppNavigator.gotoSetting();
                break;
            case R.id.lin_coupon:
                if (null != coupons && coupons.size() > 0) {
                    mAppNavigator.gotoCoupon("from_mine", "", "", "[]", "");

                } else {
                    mAppNavigator.gotoCoupon("from_mine", "", "", "[]", "");
                }

                break;
            case R.id.layout_yushou:
                //预售
                mAppNavigator.gotoProOrder();
                break;
            case R.id.layout_yuyue:
                //预约
                mAppNavigator.gotoProBooks();
                break;
            case R.id.rel_sphao:
                // Each of these cases opens an in-app web view with a page title and the page's
                // address.
                mAppNavigator.gotoWebView("视频号", "https://www.shop.example//app/about-wechatvideo");
                break;
            case R.id.rel_hugw:
                mAppNavigator.gotoWebView("商城官网", "https://www.shop.example//app/about-shop");
                break;
            case R.id.rel_gzh:
                mAppNavigator.gotoWebView("公众号", "https://www.shop.example//app/about-wechatofficalaccount");
                break;
            case R.id.lin_weibo:
                mAppNavigator.gotoWebView("微博", "https://www.shop.example//app/about-shop-weibo");
                break;
            case R.id.rel_qywx:
                mAppNavigator.gotoWebView("企业微信", "https://www.shop.example//app/about-companywechat");
                break;
            case R.id.rel_hp_xcxsc:
                mAppNavigator.gotoWebView("小程序商城", "https://www.shop.example//app/about-wechatapplet");
                break;
            case R.id.lin_invoice_address:
                mAppNavigator.gotoAllInvoiceAddress(false);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            this.isCanSee = true;
            if (scrollView != null) {
                refreshLoginStatus();
                scrollView.scrollTo(0, 0);
            }

        } else {
            this.isCanSee = false;
        }
    }

    @OnClick(R.id.img_to_see)
    public void onMessageClicked() {
    }
}
