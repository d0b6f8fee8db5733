/*
 * Shows one product's detail page. The product is keyed by a SKU that comes from the launching
 * intent and is later replaced by the SKU the server returns. onCreate reads the SKU and calls
 * initView, which starts requestPromotion. That request fills the banner, name, promotions, specs,
 * description images, spec tables, coupons and price. When the product is flagged for pre-order or
 * pre-booking, it also chains further lookups: deposit then preorder info, or booking state and
 * count. Each of those chains ends in updateTime, which drives one shared countdown timer. The
 * products and sku fields are shared with the click handlers and event subscribers. Successful
 * add-to-cart calls refresh the cart badge through requestCartTotal, which also runs on every
 * resume.
 */
package com.hp.chinastoreapp.ui.order;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.BrowseProduct;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.model.ProductsDescription;
import com.hp.chinastoreapp.model.RecommendList;
import com.hp.chinastoreapp.model.RelatedConfig;
import com.hp.chinastoreapp.model.Spaces;
import com.hp.chinastoreapp.model.TechSpecs;
import com.hp.chinastoreapp.model.request.AddToCartRequest;
import com.hp.chinastoreapp.model.request.CartTotalRequest;
import com.hp.chinastoreapp.model.response.DepositInfoResponse;
import com.hp.chinastoreapp.model.response.PreOrderInfResponse;
import com.hp.chinastoreapp.model.response.PrebookingGetResponse;
import com.hp.chinastoreapp.model.response.PrebookingInfoResponse;
import com.hp.chinastoreapp.model.response.ProductDetailsResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.ui.order.adapter.ModelAdapter;
import com.hp.chinastoreapp.ui.order.adapter.CouponCenterProductAdapter;
import com.hp.chinastoreapp.ui.order.event.CouponUseEvent;
import com.hp.chinastoreapp.ui.order.event.RefreshGoodsDetailEvent;
import com.hp.chinastoreapp.ui.order.event.UpdateCouponsEvent;
import com.hp.chinastoreapp.ui.order.loader.GlideImageLoader;
import com.hp.chinastoreapp.ui.order.weight.RefreshCountDownTimerForBusiness;
import com.hp.chinastoreapp.ui.widget.GoodsCountView;
import com.hp.chinastoreapp.ui.widget.TabelView;
import com.hp.chinastoreapp.util.PageKey;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.CustomerServiceHelper;
import app.util.DecimalFormatter;
import app.util.DensityUtil;
import app.util.LogUtil;
import app.util.SpUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtil;

import app.util.ToolbarUtil;
import app.util.StatusBarUtil;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import io.reactivex.functions.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.squareup.otto.Subscribe;

public class GoodsDetailActivity extends BaseActivity {
    /**
     * Intent extra key read by getValueByIntent. Its value is the first SKU that requestPromotion
     * asks the server for.
     */
    public static final String GOODS_SKU = "goods_sku";
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.txt_goods_name)
    public NormalTextView txtGoodsName;
    @BindView(R.id.txt_goods_order_num)
    public TextView txtGoodsOrderNum;
    @BindView(R.id.txt_promotion_message)
    public NormalTextView txtPromotionMessage;
    @BindView(R.id.txt_price)
    public TextView txtPrice;
    @BindView(R.id.txt_old_price)
    public TextView txtOldPrice;
    @BindView(R.id.txt_param)
    public TextView txtParam;
    @BindView(R.id.txt_color)
    public TextView txtColor;
    @BindView(R.id.txt_specs)
    public NormalTextView txtSpecs;
    @BindView(R.id.count_view)
    public GoodsCountView countView;
    @BindView(R.id.id_flowlayout_color)
    public TagFlowLayout idFlowlayoutColor;
    @BindView(R.id.id_flowlayout_parameter)
    public TagFlowLayout idFlowlayoutParameter;
    @BindView(R.id.img_service_phone)
    public ImageView imgServicePhone;

    @BindView(R.id.lin_more_model)
    public LinearLayout linMoreModel;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.llButton)
    public View llButton;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;
    @BindView(R.id.txt_right_1)
    public TextView txtRight1;
    @BindView(R.id.img_right_2)
    public BGABadgeImageView imgRight2;
    @BindView(R.id.txt_right_2)
    public TextView txtRight2;
    @BindView(R.id.btn_add_to_cart)
    public TextView btnAddToCart;
    @BindView(R.id.btn_buy_now)
    public TextView btnBuyNow;
    @BindView(R.id.linCoupon)
    public LinearLayout linCoupon;
    @BindView(R.id.lin_detail_imgs_container)
    public LinearLayout linDetailImgsContainer;
    @BindView(R.id.lin_choose_model)
    public LinearLayout linChooseModel;

    /**
     * Holds the data of the last successful detail response. It is null before that response
     * arrives, and also when the server answers code 0 with no data, so the click handlers that
     * check it do nothing until a product is loaded.
     */
    private Products products;
    private ModelAdapter adapter;
    /**
     * Gallery URLs fed to the banner. They are replaced only when a new load brings a non-empty
     * gallery, so a product without gallery images keeps showing the previous images.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * Filled from tech_specs on each load that has any specs. A load without specs leaves the
     * earlier contents in place.
     */
    private List<TechSpecs> dataList = new ArrayList<>();
    /**
     * True while the spec tables container is expanded to wrap its content. Only the spaceZk click
     * listener flips it.
     */
    public boolean isspaceZk = false;
    @BindView(R.id.spaceZk)
    public LinearLayout spaceZk;
    @BindView(R.id.txtSpaceZk)
    public TextView txtSpaceZk;
    @BindView(R.id.zkmb)
    public View zkmb;

    @BindView(R.id.lin_config)
    public LinearLayout linConfig;

    @BindView(R.id.lin_configuration_container)
    public LinearLayout linConfigurationContainer;

    /**
     * Cleared and refilled on every detail load. Its size alone decides whether the linConfig row
     * is shown.
     */
    private List<RelatedConfig> relatedConfigList = new ArrayList<>();
    private CouponCenterProductAdapter goodsHorizontalAdapter;

    /**
     * Starts as the intent extra, then is overwritten by the server's SKU and by refresh events.
     * Every request in this class uses the current value.
     */
    private String sku;

    /**
     * Keeps a most-recent-first list of up to 10 viewed products, stored in SpUtil as Gson JSON.
     * With nothing stored, it saves a one-item list. Otherwise it parses the list, moves this
     * product to the front and trims the list. If the stored JSON parses to null, nothing is
     * written back.
     */
    private void addToBrowse(Products products) {
        SpUtil.getString("BROWSE_PRODUCT");
        String product;
        if (TextUtils.isEmpty("")) {
            product = SpUtil.getString("BROWSE_PRODUCT");
        } else {
            product = SpUtil.getString("BROWSE_PRODUCT" + SpUtil.getString("userPhone"));
        }
        if (TextUtils.isEmpty(product)) {
            List<Products> browseQueue = new ArrayList<>();
            browseQueue.add(products);
            BrowseProduct browseProduct = new BrowseProduct();
            browseProduct.setList(browseQueue);
            if (TextUtils.isEmpty("")) {
                SpUtil.putString("BROWSE_PRODUCT", new Gson().toJson(browseProduct));
            } else {
                SpUtil.putString("BROWSE_PRODUCT" + SpUtil.getString("userPhone"), new Gson().toJson(browseProduct));
            }
        } else {
            BrowseProduct browseProduct = new Gson().fromJson(product, BrowseProduct.class);
            if (browseProduct != null) {

                List<Products> browseQueue = browseProduct.getList();
                // Matching uses Products.equals, so whether a revisit replaces the older entry or
                // sits beside it depends on how Products compares.
                if (browseQueue.contains(products)) {
                    browseQueue.remove(products);
                }
                // Inserting at index 0 keeps the newest view first, so trimming below drops the
                // oldest entries.
                browseQueue.add(0, products);
                // A list of 11 is cut to its first 10.
                if (browseQueue.size() > 10) {
                    List<Products> browseQueue1 = new ArrayList<>();
                    for (int i = 0; i < browseQueue.size() && i < 10; i++) {
                        browseQueue1.add(browseQueue.get(i));
                    }
                    browseQueue.clear();
                    browseQueue.addAll(browseQueue1);
                }

                browseProduct.setList(browseQueue);
                if (TextUtils.isEmpty("")) {
                    SpUtil.putString("BROWSE_PRODUCT", new Gson().toJson(browseProduct));
                } else {
                    SpUtil.putString("BROWSE_PRODUCT" + SpUtil.getString("userPhone"), new Gson().toJson(browseProduct));
                }
            }
        }
    }

    /**
     * Also starts the timed "PDP" stat event, which onDestroy ends with product properties. A
     * missing extra leaves sku null for the first detail request.
     */
    private void getValueByIntent() {
        sku = getIntent().getStringExtra(GOODS_SKU);
        StatService.onEventStart(this, "PDP", "PDP");
    }

    /**
     * Configures static view state and starts the detail request. It then builds the horizontal
     * recommended-goods row from JSON cached under "recommend".
     */
    private void initView() {
        // The old-price view is struck through by its paint flags here. requestPromotion also
        // wraps the text in a StrikethroughSpan, so either alone gives the line.
        txtOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. A failure such as no app to handle the intent is caught and logged instead of
        // crashing the page.
        imgServicePhone.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:400-555-0100");
                intent.setData(data);
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.errorWithThrowable(e.getMessage(), e);
            }
        });
        imgServicePhone.setVisibility(View.VISIBLE);
        // Sets the banner height to the screen width, giving a square banner. For example, a 1080
        // px wide screen gets a 1080 px tall banner.
        banner.getLayoutParams().height = DensityUtil.screenWidth(getApplicationContext());
        banner.setBannerStyle(2);
        initRecyclerView();

        // The request is asynchronous, so the rest of initView runs before any product data
        // arrives.
        requestPromotion();

        // 水平布局
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        String recommend_goods = SpUtil.getString("recommend");
        // A missing cache skips the row. Malformed JSON is caught, and the row is left without an
        // adapter.
        if (!TextUtils.isEmpty(recommend_goods)) {
            try {
                RecommendList recommendlist = new Gson().fromJson(recommend_goods, RecommendList.class);
                // The adapter is attached only for a non-empty list, so an empty recommendation
                // list shows an empty row.
                if(recommendlist != null && recommendlist.getList() != null && recommendlist.getList().size() > 0) {
                    goodsHorizontalAdapter = new CouponCenterProductAdapter(mContext, recommendlist.getList());
                    recyclerView.setAdapter(goodsHorizontalAdapter);

                }
            } catch (Exception e) {

            }
        }
    }

    @BindView(R.id.txt_dj)
    public TextView txt_dj;
    @BindView(R.id.txt_wk)
    public TextView txt_wk;

    @BindView(R.id.ll_yy_ys)
    public View ll_yy_ys;

    @BindView(R.id.llysInfo)
    public View llysInfo;

    @BindView(R.id.txt_ys)
    public TextView txt_ys;

    @BindView(R.id.txtysInfo1)
    public TextView txtysInfo1;
    @BindView(R.id.txtysInfo2)
    public TextView txtysInfo2;
    @BindView(R.id.txtysInfo3)
    public TextView txtysInfo3;

    @BindView(R.id.btn_go_jiesuan)
    public TextView btn_go_jiesuan;

    @BindView(R.id.txt_yy_ys_label)
    public TextView txt_yy_ys_label;

    @BindView(R.id.txt_yy_ys_count)
    public TextView txt_yy_ys_count;

    @BindView(R.id.btn_go_yy)
    public TextView btn_go_yy;

    @BindView(R.id.txt_yy_ys_timer)
    public TextView txt_yy_ys_timer;

    @BindView(R.id.txt_timeDay)
    public TextView txt_timeDay;

    @BindView(R.id.txt_timeHour)
    public TextView txt_timeHour;

    @BindView(R.id.txt_timeMinute)
    public TextView txt_timeMinute;

    @BindView(R.id.txt_timeSecond)
    public TextView txt_timeSecond;

    @BindView(R.id.btn_go_pay_dj)
    public View btn_go_pay_dj;

    @BindView(R.id.btn_go_pay_wk)
    public View btn_go_pay_wk;

    @BindView(R.id.yyImgInfo)
    public ImageView yyImgInfo;

    /**
     * The one countdown for pre-order or pre-booking. updateTime cancels it before creating a new
     * one, and onDestroy cancels it so it stops writing to the time views.
     */
    private RefreshCountDownTimerForBusiness mRefreshCountDownTimerForBusiness;


    /*
        预约预售金额信息查询
     */
    private void preOrderDeposit() {
        // The dialog shown here stays up through the chained preOrderInfo call, whose callbacks
        // cancel it. Only this method's failure paths cancel it directly.
        mProgressLoadingDialog.show();

        Consumer<DepositInfoResponse> onSuccess = response -> {
            if (response != null && response.getCode() == 0 && response.getData() != null) {

                // Status is passed on so preOrderInfo can pick which payment button to show. The
                // flow text below is set right away, without waiting for that second response.
                preOrderInfo(response.getData().getStatus());

                // Although default is written first, Java still matches cases 1 and 2 first. Any
                // other status, for example 0 or 3, gets the one-step flow text.
                switch (response.getData().getStatus()) {
                    default:
                        txtysInfo3.setText("流程：1.付定金");
                        break;
                    case 1:
                        txtysInfo3.setText("流程：1.付定金 - 2.付尾款");
                        break;
                    case 2:
                        txtysInfo3.setText("流程：1.付定金 - 2.付尾款 - 3.发货");
                        break;
                }

            } else {
                mProgressLoadingDialog.cancel();
            }
        };

        Consumer<Throwable> onError = throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        };

        APIRequestUtil.deposit(sku, onSuccess, onError);
    }

    /*
        预约预售信息查询
     */
    private void preOrderInfo(int status) {

        // Uses the status from the deposit response. Statuses 0 and 1 hide add-to-cart and the
        // deposit button and show the balance button with the balance amount. Status 2 leaves the
        // buttons untouched. Any other status shows the deposit button with the deposit amount. It
        // then starts the countdown.
        Consumer<PreOrderInfResponse> onSuccess = response -> {
            mProgressLoadingDialog.cancel();

            if (response != null && response.getCode() == 0 && response.getData() != null) {

                // Once paid in full or past the "expired" stage, the pre-order area and deposit
                // button are hidden and add-to-cart comes back. Returning here also skips the
                // countdown.
                if (response.getData().isIs_full_payment() || "expired".equals(response.getData().getPayment_stage())) {
                    ll_yy_ys.setVisibility(View.GONE);
                    btn_go_pay_dj.setVisibility(View.GONE);
                    btnAddToCart.setVisibility(View.VISIBLE);
                    return;
                }
                // Replaces the placeholder "0" that requestPromotion put in the shared count view.
                txt_yy_ys_count.setText(response.getData().getCount() + "");

                txtysInfo1.setText("尾款：" + TextFormatUtil.formatPrice("￥" + DecimalFormatter.formatFloat(response.getData().getBalance())));
                txtysInfo2.setText("尾款支付时间：" + response.getData().getBalance_final_payment_date());

                switch (status) {
                    case 0:
                    case 1:
                        btnAddToCart.setVisibility(View.GONE);
                        btn_go_pay_dj.setVisibility(View.GONE);
                        txt_wk.setText(TextFormatUtil.formatPrice("￥" + DecimalFormatter.formatFloat(response.getData().getBalance())));
                        btn_go_pay_wk.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        break;
                    default:
                        btnAddToCart.setVisibility(View.GONE);
                        txt_dj.setText(TextFormatUtil.formatPrice("￥" + DecimalFormatter.formatFloat(response.getData().getDeposit())));
                        btn_go_pay_dj.setVisibility(View.VISIBLE);
                        break;
                }

                // false selects the balance-payment labels in updateTime. The timer counts to the
                // balance date while it is ahead, then to the end date.
                updateTime(false, response.getData().getBalance_final_payment_date(), response.getData().getEnd_date());
            }
        };

        Consumer<Throwable> onError = throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        };

        APIRequestUtil.preOrderInfo(sku, onSuccess, onError);

    }

    /*
     *  预约
     * */
    private void prebookingAdd() {
        // On success, prebookingGet and prebookingInfo run in parallel: one sets the button state,
        // the other refreshes the count. When the server reports status false, its message is
        // shown and nothing is refreshed.
        mProgressLoadingDialog.show();
        Consumer<PrebookingInfoResponse> onSuccess = response -> {
            mProgressLoadingDialog.cancel();
            if (response != null && response.getCode() == 0 && response.getData() != null) {
                // The data's status flag, not the response code, tells whether the booking was
                // accepted.
                if (response.getData().isStatus()) {
                    prebookingGet();

                    prebookingInfo();

                } else {
                    ToastUtil.showLongText(this, response.getMessage());
                }

            }
        };

        Consumer<Throwable> onError = throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        };

        APIRequestUtil.prebookingadd(sku, onSuccess, onError);
    }

    /*
     *  查询预约是否成功
     * */
    private void prebookingGet() {
        // Shows the dialog itself because it runs both on page load and after a new booking.
        mProgressLoadingDialog.show();
        Consumer<PrebookingGetResponse> onSuccess = response -> {
            mProgressLoadingDialog.cancel();
            if (response != null && response.getCode() == 0 && response.getData() != null) {

                // A positive total is treated as already booked: the button gets its booked text,
                // stops taking clicks and is dimmed to half opacity. Zero restores the clickable,
                // fully opaque state.
                if (response.getData().getTotals() > 0) {
                    btn_go_yy.setText("已预约");
                    btn_go_yy.setClickable(false);
                    btn_go_yy.setAlpha(0.5f);
                } else {
                    btn_go_yy.setText("立即预约");
                    btn_go_yy.setClickable(true);
                    btn_go_yy.setAlpha(1f);
                }

            }
        };

        Consumer<Throwable> onError = throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        };

        APIRequestUtil.prebookingGet(sku, onSuccess, onError);
    }

    /*
     *  查询预约信息
     * */
    private void prebookingInfo() {

        // Runs without showing the dialog and only updates the count text with the total from the
        // server.
        Consumer<PrebookingInfoResponse> onSuccess = response -> {
            if (response != null && response.getCode() == 0 && response.getData() != null) {
                txt_yy_ys_count.setText(response.getData().getTotals() + "");
            }
        };

        Consumer<Throwable> onError = throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        };

        APIRequestUtil.prebookingInfo(sku, onSuccess, onError);
    }

    /**
     * Sends the masked_id saved after an earlier add-to-cart, so the server counts the same cart.
     * On code 0 the toolbar cart badge is set to items_qty; otherwise the server message is
     * toasted.
     */
    private void requestCartTotal() {
        CartTotalRequest request = new CartTotalRequest();
        request.setMasked_id(SpUtil.getString("masked_id"));
        APIRequestUtil.cartTotal(request, response -> {
            if (response.getCode() == 0) {
                setRight2BtnImg(R.mipmap.icon_detail_cart, response.getData().getItems_qty());
            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }
        }, throwable -> LogUtil.errorWithThrowable(throwable.getMessage(), throwable));
    }


    /**
     * Central loader for the page. A code-0 response with data refills every section from the
     * fresh product, and clearing each container first makes repeated calls from refresh events
     * replace content rather than append. Failures only log, and a non-zero code only toasts,
     * leaving the previous content.
     */
    private void requestPromotion() {
        mProgressLoadingDialog.show();
        Consumer<ProductDetailsResponse> onSuccess = response -> {
            mProgressLoadingDialog.cancel();
            // Reloads triggered by a refresh event start from the top of the page.
            scrollView.scrollTo(0, 0);
            if (response.getCode() == 0) {
                // Assigned before the null check, so a code-0 response without data clears the
                // field, and the click handlers then ignore taps.
                products = response.getData();
                if (products != null) {

                    // Returns at once when no token is stored, so this usually costs nothing.
                    requestQidianHistoryReport(products);
                    // From here on every request uses the SKU the server returned, which may
                    // differ from the intent extra.
                    sku = products.getSku();
                    addToBrowse(products);
                    List<String> imgs = products.getGallery_images();
                    if (imgs != null && imgs.size() > 0) {
                        bannerImages.clear();
                        bannerImages.addAll(imgs);

                        // Releasing first lets start() rebuild the pages from the new image list.
                        banner.releaseBanner();
                        startBanner();
                    }

                    // Both flags can be set. Then both branches run and share the label, count and
                    // timer views, so whichever asynchronous response lands last sets the count
                    // and restarts the countdown.
                    if (products.isIs_preorder() || products.isIs_prebooking()) {
                        ll_yy_ys.setVisibility(View.VISIBLE);
                        if(products.isIs_preorder()) {
                            txt_yy_ys_label.setText("已预售");
                            txt_yy_ys_count.setText("0");
                            txt_yy_ys_timer.setText("定金阶段倒计时");
                            llysInfo.setVisibility(View.VISIBLE);

                            preOrderDeposit();
                        }
                        if(products.isIs_prebooking()){
                            btn_go_yy.setText("立即预约");
                            btn_go_yy.setVisibility(View.VISIBLE);
                            btn_go_yy.setClickable(true);
                            btn_go_yy.setAlpha(1f);

                            btnAddToCart.setVisibility(View.GONE);

                            txt_yy_ys_label.setText("已预约");
                            txt_yy_ys_timer.setText("预约活动倒计时");

                            prebookingGet();

                            prebookingInfo();

                            // true selects pre-booking mode. The timer counts to the launch date
                            // while it is ahead; after launch it counts to the end date and swaps
                            // the booking button for the checkout button.
                            updateTime(true, products.getPre_booking_launched_date(), products.getPre_booking_end_date());
                        }
                    }

                    txtGoodsName.setAdaptiveText(products.getName());
                    txtGoodsOrderNum.setText("商品编号:" + products.getSku());

                    // Joins the messages with a newline between items and none after the last. For
                    // example, ["A", "B"] becomes "A\nB". A null list counts as size 0 and hides
                    // the view.
                    int promotionSize = products.getPromotion_message() == null ? 0 : products.getPromotion_message().size();
                    if (promotionSize > 0) {
                        StringBuilder promotionBuilder = new StringBuilder();
                        for (int i = 0; i < promotionSize; i++) {
                            promotionBuilder.append(products.getPromotion_message().get(i));
                            if (i < promotionSize - 1) {
                                promotionBuilder.append("\n");
                            }
                        }
                        txtPromotionMessage.setAdaptiveText(promotionBuilder.toString());
                        txtPromotionMessage.setVisibility(View.VISIBLE);
                    } else {
                        txtPromotionMessage.setVisibility(View.GONE);
                    }

                    int sales_number = products.getSales_number();
                    txt_ys.setText("已售 " + sales_number);


                    List<TechSpecs> list = products.getTech_specs();
                    if (list != null && list.size() > 0) {

                        dataList.clear();
                        dataList.addAll(list);

                        String specs = "";
                        // Builds "X / Y / Z" from the titles. indexOf returns the first equal
                        // element, so an element equal to the first one gets no separator before
                        // it.
                        for (TechSpecs test : list) {

                            if (list.indexOf(test) > 0) {
                                specs = specs + " / ";
                            }
                            specs = specs + test.getTitle();
                        }
                        txtSpecs.setAdaptiveText(specs);
                        txtSpecs.setVisibility(View.VISIBLE);
                    } else {
                        txtSpecs.setVisibility(View.GONE);
                    }


                    relatedConfigList.clear();
                    if (products.getRelated_config() != null) {
                        relatedConfigList.addAll(products.getRelated_config());
                    }

                    // Shows the related-config row only when the product has related configs.
                    if(relatedConfigList.size() <= 0) {
                        linConfig.setVisibility(View.GONE);
                    } else {
                        linConfig.setVisibility(View.VISIBLE);
                    }

                    // Raw List, used here only for its null and size check.
                    List availableCouponList = products.getAvailable_coupons();

                    if (availableCouponList != null && availableCouponList.size() > 0) {
                        linCoupon.setVisibility(View.VISIBLE);

                        // The listener reads the products field when tapped, not when set. A
                        // coupon list replaced later by onUpdateCouponsEvent is therefore what
                        // gets sent.
                        linCoupon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAppNavigator.gotoGoodsCoupon("from_add_order", products.getSku(), "", new Gson().toJson(products.getAvailable_coupons()), "");
                            }
                        });

                    } else {
                        linCoupon.setVisibility(View.GONE);
                    }

                    List<ProductsDescription> des = products.getDescription();

                    // Cleared on every load so reloads do not pile up description images.
                    linDetailImgsContainer.removeAllViews();

                    if (des != null && des.size() > 0) {

                        int i = 0;

                        for (ProductsDescription pd : des) {
                            // The index comes from indexOf, so a description equal to the first
                            // one is also treated as index 0 and gets the rounded-top style.
                            i = des.indexOf(pd);

                            final ImageView img = new ImageView(mContext);
                            LinearLayout.LayoutParams imgViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            img.setLayoutParams(imgViewLayoutParams);
                            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            linDetailImgsContainer.addView(img);
                            // The first image gets 10 dp rounded top corners, and its height is
                            // fixed before loading. Later images load at original size, and their
                            // height is set when the bitmap arrives. Both cases take their size
                            // from the described width and height, not from the bitmap.
                            if (i == 0) {
                                RoundedCornersTransformation transformation =
                                        new RoundedCornersTransformation(mContext,
                                                DensityUtil.dp2px(getApplication(), 10f), 0,
                                                RoundedCornersTransformation.CornerType.TOP);

                                int width = pd.getWidth();
                                int height = pd.getHeight();
                                // A zero width or height leaves the view at WRAP_CONTENT. This
                                // also keeps the division below from dividing by zero.
                                if (width != 0 && height != 0) {
                                    // Keeps the described aspect ratio at full screen width.
                                    // Multiplying before dividing keeps integer precision: a 1080
                                    // px screen with a 750 x 1000 description gives 1080 * 1000 /
                                    // 750 = 1440 px.
                                    int imgShowHeight = DensityUtil.screenWidth(mContext) * height / width;

                                    ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                                    layoutParams.height = imgShowHeight;
                                    layoutParams.width = DensityUtil.screenWidth(mContext);
                                    img.setLayoutParams(layoutParams);


                                }
                                Glide.with(mContext)
                                        .load(pd.getUrl())
                                        .bitmapTransform(transformation)
                                        .into(img);
                            } else {
                                // SIZE_ORIGINAL asks Glide for the full-resolution bitmap.
                                // SimpleTarget is not tied to the view, so the callback must set
                                // the bitmap itself.
                                Glide.with(mContext)
                                        .load(pd.getUrl())
                                        .asBitmap()
                                        .into(
                                                new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                        int width = pd.getWidth();
                                                        int height = pd.getHeight();
                                                        if (width != 0 && height != 0) {
                                                            int imgShowHeight = DensityUtil.screenWidth(mContext) * height / width;

                                                            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                                                            layoutParams.height = imgShowHeight;
                                                            layoutParams.width = DensityUtil.screenWidth(mContext);
                                                            img.setLayoutParams(layoutParams);


                                                        }
                                                        img.setImageBitmap(resource);
                                                    }
                                                }
                                        );
                            }

                        }
                    }


                    // Each inner list is one group of spec rows, rendered as its own table.
                    List<List<Spaces>> stechSpacesList = products.getSpecs();

                    // Tables are rebuilt from scratch on each load.
                    linConfigurationContainer.removeAllViews();

                    //最多显示屏幕宽度的比例
                    int detailPicMaxWidth = DensityUtil.screenWidth(getApplicationContext()) - DensityUtil.dp2px(getApplicationContext(), 24);
                    // The container starts collapsed at screen width minus 24 dp. For example, a
                    // 1080 px screen at density 3 gives 1080 - 72 = 1008 px, and taller content is
                    // cut off until expanded.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, detailPicMaxWidth);
                    linConfigurationContainer.setLayoutParams(lp);

                    if(stechSpacesList != null && stechSpacesList.size() > 0) {


                        for (List<Spaces> spaces : stechSpacesList) {

                            // Null or empty groups are skipped, so no empty table is added.
                            if (spaces != null && spaces.size() > 0) {

                                TabelView tabelView = new TabelView(this);
                                // generateViewId gives each dynamically added table a unique id.
                                tabelView.setId(LinearLayout.generateViewId());

                                tabelView.updateViewByData(spaces);

                                linConfigurationContainer.addView(tabelView);

                            }
                        }

                    }

                    // Toggles between two states. Collapsed means fixed height with the zkmb mask
                    // visible and a down arrow. Expanded means WRAP_CONTENT, the mask made
                    // invisible and an up arrow.
                    spaceZk.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {

                            if(isspaceZk){
                                txtSpaceZk.setText("展开");
                                isspaceZk = false;

                                zkmb.setVisibility(View.VISIBLE);

                                Drawable drawable= getResources().getDrawable(R.mipmap.icon_track_down_arrow);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                                txtSpaceZk.setCompoundDrawables(null, null, drawable, null);

                                // Uses the same height formula as the initial collapsed state, so
                                // collapsing returns to the first-shown size.
                                int detailPicMaxWidth = DensityUtil.screenWidth(getApplicationContext()) - DensityUtil.dp2px(getApplicationContext(), 24);
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, detailPicMaxWidth);
                                linConfigurationContainer.setLayoutParams(lp);
                            }else{
                                txtSpaceZk.setText("收起");
                                isspaceZk = true;
                                // INVISIBLE keeps the mask's layout space while hiding it.
                                zkmb.setVisibility(View.INVISIBLE);


                                Drawable drawable= getResources().getDrawable(R.mipmap.icon_track_up_arrow);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                                txtSpaceZk.setCompoundDrawables(null, null, drawable, null);

                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                linConfigurationContainer.setLayoutParams(lp);
                            }
                        }
                    });

                    // Price text is formatted as a currency symbol plus DecimalFormatter's float
                    // format, then passed through TextFormatUtil.
                    txtPrice.setText(TextFormatUtil.formatPrice("￥" + DecimalFormatter.formatFloat(products.getPrice())));
                    // The list price is shown only when it is strictly higher. For example, mrp
                    // 5999 with price 4999 shows it struck through; equal prices leave the view
                    // empty but still taking its space.
                    if (products.getMrp() > products.getPrice()) {
                        SpannableString spannableString = new SpannableString("￥" + DecimalFormatter.formatFloat(products.getMrp()));
                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        txtOldPrice.setText(spannableString);
                        txtOldPrice.setVisibility(View.VISIBLE);
                    } else {
                        txtOldPrice.setText("");
                        txtOldPrice.setVisibility(View.INVISIBLE);
                    }

                }
            } else {
                // The dialog was already cancelled at the top of the callback, so only the message
                // is shown and the previous content stays.
                ToastUtil.showAppShortText(response.getMessage());
            }
        };

        Consumer<Throwable> onError = throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        };

        APIRequestUtil.getProductDetails(sku, onSuccess, onError);
    }

    /**
     * Posts the product's id, name, price with a unit suffix, sales count and image as a JSON
     * object, with the stored token as the Authorization header. The call is queued on OkHttp's
     * background thread. The reply body is only logged, and network failures are ignored.
     */
    private void requestQidianHistoryReport(Products product) {
        if (TextUtils.isEmpty(SpUtil.getString("qidian_token"))) {
            return;
        }

        // A new client is built for each report, so no connection pool is shared with other
        // requests.
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        Map<String, String> params = new HashMap<>();
        params.put("id", product.getSku());
        params.put("title", product.getName());
        params.put("price", product.getPrice() + "元");
        params.put("sales", product.getSales_number() + "");
        params.put("image", product.getImage());
        builder.addHeader("Authorization", SpUtil.getString("qidian_token"));
        builder.url("https://api.shop.example/api/qidian/history/report");
        builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params)));

        Call call = client.newCall(builder.build());

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {

                    // Reading the body consumes it. This runs off the main thread, so no view may
                    // be touched here.
                    final String resp = response.body().string();
                    Log.i("Response", resp);
                    if (response.isSuccessful()) {
                        TextUtils.isEmpty(resp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Loads bannerImages through GlideImageLoader with autoplay turned off before start() builds
     * the pages.
     */
    private void startBanner() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerImages);
        banner.isAutoPlay(false);
        banner.setDelayTime(2500);
        banner.start();
    }

    /**
     * Slides add-to-cart and buy-now in from 100 dp to the right over 300 ms. At density 3 that is
     * 300 px to 0. Only a cancelled run sets buy-now visible; a normal finish leaves it as the
     * caller set it.
     */
    private void toBuyhintAnimator() {
        ValueAnimator animator_in = ValueAnimator.ofFloat(DensityUtil.dp2px(mContext, 100), 0);
        animator_in.setDuration(300);
        animator_in.addUpdateListener(animation -> {
            // ofFloat yields Float values, so the cast matches the animator type.
            btnAddToCart.setTranslationX((Float) animation.getAnimatedValue());
            btnBuyNow.setTranslationX((Float) animation.getAnimatedValue());
        });
        animator_in.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                btnBuyNow.setVisibility(View.VISIBLE);
            }
        });
        animator_in.start();
    }

    /**
     * Parses both times as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. While the
     * start is still ahead, the timer counts down to it; once the start has passed, it counts down
     * to the end, with mode-specific labels. For example, a start two hours away gives diff =
     * 7,200,000 ms. A parse failure is only printed, and any running timer keeps going.
     */
    private void updateTime(boolean bUpdateTime, String startTiem, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null, d2 = null;
        long diff, diff2;
        try {
            d1 = sdf.parse(startTiem);
            d2 = sdf.parse(endTime);

            if (d1 != null && d2 != null) {
                Date now = new Date();
                diff = d1.getTime() - now.getTime();
                diff2 = d2.getTime() - now.getTime();

                // Cancelling first keeps two timers from writing to the same day, hour, minute and
                // second views.
                if (mRefreshCountDownTimerForBusiness != null)
                    mRefreshCountDownTimerForBusiness.cancel();

                // A negative diff means the start time has passed. In pre-booking mode the booking
                // button gives way to the checkout button.
                if (diff < 0) {
                    if(bUpdateTime){
                        btn_go_yy.setVisibility(View.GONE);
                        txt_yy_ys_timer.setText("预约支付倒计时");
                        btn_go_jiesuan.setVisibility(View.VISIBLE);
                        btn_go_jiesuan.setText("去结算");
                    }else{
                        txt_yy_ys_timer.setText("预约尾款倒计时");
                    }

                    mRefreshCountDownTimerForBusiness = new RefreshCountDownTimerForBusiness(GoodsDetailActivity.this, txt_timeDay,
                            txt_timeHour, txt_timeMinute, txt_timeSecond, diff2,
                            1000, new RefreshCountDownTimerForBusiness.CountDownListener() {
                        @Override
                        public void onCountDownFinish() {

                        }
                    });
                } else {
                    mRefreshCountDownTimerForBusiness = new RefreshCountDownTimerForBusiness(GoodsDetailActivity.this, txt_timeDay,
                            txt_timeHour, txt_timeMinute, txt_timeSecond, diff,
                            1000, new RefreshCountDownTimerForBusiness.CountDownListener() {
                        @Override
                        public void onCountDownFinish() {

                        }
                    });
                }
                // Started once, after either branch has created the timer, with a 1000 ms tick.
                mRefreshCountDownTimerForBusiness.start();

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens login unless the "opened_licence_privacy" flag is set, and ignores taps before a
     * product loads. Products with related configs go to the parameter picker instead of being
     * added directly. Otherwise one line item with the product id and the counter's quantity is
     * posted together with the saved masked_id.
     */
    @OnClick({R.id.btn_add_to_cart})
    public void btnAddToCartClick(View view) {

        if(!SpUtil.getBoolean("opened_licence_privacy", false)){
            this.mAppNavigator.gotoLoginScreen();
            return;
        }

        if (products == null) {
            return;
        }
        if (products.getRelated_config() != null && !products.getRelated_config().isEmpty()) {
            mAppNavigator.gotoGoodsParam(this, sku == null ? products.getSku() : sku);
            return;
        }

        mProgressLoadingDialog.show();
        AddToCartRequest request = new AddToCartRequest();
        List<AddToCartRequest.ProductsBean> productsBeanList = new ArrayList<>();
        AddToCartRequest.ProductsBean productsBean = new AddToCartRequest.ProductsBean();
        productsBean.setProduct_id(products.getId());
        productsBean.setQty(countView.getCount());
        productsBeanList.add(productsBean);

        request.setProducts(productsBeanList);
        request.setMasked_id(SpUtil.getString("masked_id"));
        APIRequestUtil.addProductToCart(request, response -> {
            mProgressLoadingDialog.cancel();
            if (response.getCode() == 0) {
                if (response.getData().isSuccess()) {
                    ToastUtil.showAppShortText("加入购物车成功");

                    // After a successful add, the old price is cleared and hidden.
                    txtOldPrice.setText("");
                    txtOldPrice.setVisibility(View.INVISIBLE);

                    // Buy-now appears only on the first successful add while it is gone, together
                    // with the slide-in animation.
                    if (btnBuyNow.getVisibility() == View.GONE) {
                        btnBuyNow.setVisibility(View.VISIBLE);
                        toBuyhintAnimator();
                    }
                    requestCartTotal();


                    // A new masked_id is stored so later cart requests, including
                    // requestCartTotal, address the same cart. An empty value keeps the old one.
                    if (!TextUtils.isEmpty(response.getData().getMasked_id())) {
                        SpUtil.putString("masked_id", response.getData().getMasked_id());
                    }

                } else {
                    ToastUtil.showAppShortText(response.getMessage());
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
     * Order matters: views are bound before the toolbar and banner padding use them, and
     * getValueByIntent sets sku before initView starts the detail request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, -1);
        StatusBarUtil.setLightMode(this);
        ToolbarUtil.addStatusBarPadding(this, toolbar);
        ToolbarUtil.addStatusBarPadding(this, banner);
        getValueByIntent();
        initView();
        logPageStart(this, getPageStartInfo());

        // Receives the intent SKU, which the server's SKU may later replace.
        CustomerServiceHelper.showCustomerServiceFloat(this, sku, "");
    }

    @Override
    public void onDestroy() {
        // Ends the "PDP" event only when a product loaded. Otherwise the event started in
        // getValueByIntent is left without an end call.
        if (products != null) {
            Map<String, String> properties = new HashMap<>();
            properties.put("product_id", products.getSku() + "");
            properties.put("brand", products.getBrand());
            properties.put("product_price", products.getPrice() + "");
            properties.put("product_name", products.getName());
            properties.put("product_category", products.getCategory());
            StatService.onEventEnd(this, "PDP", "PDP", properties);
        }

        // Stops the countdown so it no longer updates views of a destroyed activity.
        if (mRefreshCountDownTimerForBusiness != null)
            mRefreshCountDownTimerForBusiness.cancel();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Autoplay pauses with the page; onResume restarts it.
        banner.stopAutoPlay();
    }

    /**
     * Reloads in place only for a non-empty SKU that differs from the current one. The same SKU is
     * ignored to avoid a duplicate request.
     */
    @Subscribe
    public void onRefreshGoodsDetailEvent(RefreshGoodsDetailEvent eventParam) {
        String sku = eventParam.getSku();
        if (!TextUtils.isEmpty(sku) && !sku.equals(this.sku)) {
            this.sku = sku;
            requestPromotion();
        }
    }

    @Subscribe
    public void onCouponUseEvent(CouponUseEvent eventParam) {

    }

    @Subscribe
    public void onUpdateCouponsEvent(UpdateCouponsEvent event) {
        // Replaces the coupon list that the coupon row sends when tapped. The row's visibility is
        // recomputed only on the next load.
        products.setAvailable_coupons(event.getCouponItems());
    }

    /**
     * When buy-now is showing, it is hidden and the slide replays. It becomes visible again only
     * through the animator's cancel callback or a later successful add.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (btnBuyNow.getVisibility() == View.VISIBLE) {
            btnBuyNow.setVisibility(View.GONE);
            toBuyhintAnimator();
        }
    }

    /**
     * Refreshes the cart badge each time the page returns, for example after the cart was edited
     * elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestCartTotal();
        banner.startAutoPlay();
    }

    /**
     * Sets the back icon and wires the second left button to open MainActivity and finish this
     * page. The cart badge starts at 0 until requestCartTotal answers.
     */
    @Override
    public void setTooBar() {
        super.setTooBar();
        setLeft1Btn(R.mipmap.icon_detail_back);
        findViewById(R.id.btn_left_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainActivity.class);
                mContext.startActivity(intent);
                finish();
            }
        });
        setRight2BtnImg(R.mipmap.icon_detail_cart, 0);
    }

    private void initRecyclerView() {

    }

    /**
     * Follows the same add-to-cart path as btnAddToCartClick, without the privacy flag check:
     * related configs lead to the picker; otherwise the counter quantity is posted and success
     * updates masked_id, buy-now and the badge.
     */
    @OnClick({R.id.btn_go_yy})
    public void btnAddToyyClick(View view) {

        if (products == null) {
            return;
        }
        if (products.getRelated_config() != null && !products.getRelated_config().isEmpty()) {
            mAppNavigator.gotoGoodsParam(this, sku == null ? products.getSku() : sku);
            return;
        }

        mProgressLoadingDialog.show();
        AddToCartRequest request = new AddToCartRequest();
        List<AddToCartRequest.ProductsBean> productsBeanList = new ArrayList<>();
        AddToCartRequest.ProductsBean productsBean = new AddToCartRequest.ProductsBean();
        productsBean.setProduct_id(products.getId());
        productsBean.setQty(countView.getCount());
        productsBeanList.add(productsBean);

        request.setProducts(productsBeanList);
        request.setMasked_id(SpUtil.getString("masked_id"));
        APIRequestUtil.addProductToCart(request, response -> {
            mProgressLoadingDialog.cancel();
            if (response.getCode() == 0) {
                if (response.getData().isSuccess()) {
                    ToastUtil.showAppShortText("加入购物车成功");

                    txtOldPrice.setText("");
                    txtOldPrice.setVisibility(View.INVISIBLE);

                    if (btnBuyNow.getVisibility() == View.GONE) {
                        btnBuyNow.setVisibility(View.VISIBLE);
                        toBuyhintAnimator();
                    }
                    requestCartTotal();


                    if (!TextUtils.isEmpty(response.getData().getMasked_id())) {
                        SpUtil.putString("masked_id", response.getData().getMasked_id());
                    }

                } else {
                    ToastUtil.showAppShortText(response.getMessage());
                }
            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }
        }, throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }

    //预约
    @OnClick({R.id.btnAdd_to_yy})
    public void btnAddToClick(View view) {

        if (products == null) {
            return;
        }
        if(TextUtils.isEmpty(SpUtil.getString("userPhone"))){
            mAppNavigator.gotoLoginScreen();
            return;
        }

        prebookingAdd();
    }

    /**
     * Buy-now opens the shopping cart rather than a direct checkout.
     */
    @OnClick({R.id.btn_buy_now})
    public void onBuyNowClick(View view) {
        mAppNavigator.gotoShoppingCart();
    }

    /**
     * Passes the current sku field, which is still the intent value, or null, before details load.
     */
    @OnClick({R.id.lin_choose_model})
    public void chooseModelClick(View view) {
        mAppNavigator.gotoGoodsParam(this, sku);
    }


    @Override
    public void doImgRight2() {
        mAppNavigator.gotoShoppingCart();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_goods_detail;
    }

    /**
     * The page start and end keys are the same, so both log entries share one key.
     */
    @Override
    public String getPageStartInfo() {
        return PageKey.Product_Detail_Page.name();
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Product_Detail_Page.name();
    }

    /**
     * Opens the pre-order screen for the current SKU, with an empty first argument and zeros for
     * the numeric ones.
     */
    @OnClick({R.id.btn_go_pay_dj})
    public void btn_go_pay_dj(View view) {
        mAppNavigator.gotoGoodsPreOrderScreen("", sku, 0, 0,
                0, 0);
    }
}
