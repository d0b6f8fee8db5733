/*
 * Turns each navigation request into an explicit intent for one screen and starts it. Most methods
 * build the intent against the context given at construction and launch through that context,
 * while two take an Activity and launch from it instead. Extras go under the target screen's own
 * key constants where one exists and under literal strings otherwise, so a key changed on either
 * side must change on both. Coupons, addresses and invoices travel as JSON text.
 */
package com.hp.chinastoreapp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hp.chinastoreapp.ui.invoice.InvoiceHeaderActivity;
import com.hp.chinastoreapp.ui.invoice.InvoiceHeaderAddActivity;
import com.hp.chinastoreapp.ui.login.LoginActivity;
import com.hp.chinastoreapp.ui.main.CategorySearhActivity;
import com.hp.chinastoreapp.ui.main.CouponProductActivity;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.ui.mine.ManagementAccountActivity;
import com.hp.chinastoreapp.ui.mine.ManagementAutoActivity;
import com.hp.chinastoreapp.ui.mine.SWebViewActivity;
import com.hp.chinastoreapp.ui.mine.SettingActivity;
import com.hp.chinastoreapp.ui.mine.WebViewActivity;
import com.hp.chinastoreapp.ui.order.AddressAddActivity;
import com.hp.chinastoreapp.ui.order.AllAddressActivity;
import com.hp.chinastoreapp.ui.order.CouponActivity;
import com.hp.chinastoreapp.ui.order.CuponCenterActivity;
import com.hp.chinastoreapp.ui.order.GoodsCuponActivity;
import com.hp.chinastoreapp.ui.order.GoodsDetailActivity;
import com.hp.chinastoreapp.ui.order.GoodsOrderActivity;
import com.hp.chinastoreapp.ui.order.GoodsParamActivity;
import com.hp.chinastoreapp.ui.order.GoodsPreOrderActivity;
import com.hp.chinastoreapp.ui.order.OrderCancelReasonActivity;
import com.hp.chinastoreapp.ui.order.OrderDetailActivity;
import com.hp.chinastoreapp.ui.order.OrderListActivity;
import com.hp.chinastoreapp.ui.order.ShoppingCartActivity;
import com.hp.chinastoreapp.ui.prebook.PreBooksActivity;
import com.hp.chinastoreapp.ui.preorder.PreOrdersActivity;
import com.hp.chinastoreapp.ui.search.SearchActivity;
import com.hp.chinastoreapp.ui.search.SearchResultActivity;

/**
 * Opens the app's screens, each with the extras that screen reads from its intent.
 */
public class AppNavigator {

    /**
     * Serves as the intent's package context and as the launcher for every method except
     * gotoGoodsParam and gotoOrderCancelReason.
     */
    private Context mContext;

    public AppNavigator(Context context) {
        mContext = context;
    }

    /**
     * Single launch point for the methods that use the stored context.
     */
    private void start(Intent intent) {
        mContext.startActivity(intent);
    }

    /**
     * Builds an explicit intent, so no intent filter is consulted.
     */
    private Intent intent(Class<?> cls) {
        return new Intent(mContext, cls);
    }

    public void gotoGoodsDetail(String sku) {
        start(intent(GoodsDetailActivity.class).putExtra(GoodsDetailActivity.GOODS_SKU, sku));
    }

    /**
     * Builds and launches from the given activity rather than the stored context, putting the sku
     * under GoodsParamActivity's own key.
     */
    public void gotoGoodsParam(Activity activity, String sku) {
        activity.startActivity(new Intent(activity, GoodsParamActivity.class)
                .putExtra(GoodsParamActivity.GOODS_SKU, sku));
    }

    /**
     * Sends the shipping method and the region, city, district and town ids as given, with no
     * check here.
     */
    public void gotoGoodsOrderScreen(String shippingMethod, int regionId, int cityId, int districtId, int townId) {
        start(intent(GoodsOrderActivity.class)
                .putExtra(GoodsOrderActivity.CUR_SHIPPING_METHOD, shippingMethod)
                .putExtra(GoodsOrderActivity.REGION_ID, regionId)
                .putExtra(GoodsOrderActivity.CITY_ID, cityId)
                .putExtra(GoodsOrderActivity.DISTRICT_ID, districtId)
                .putExtra(GoodsOrderActivity.TOWN_ID, townId));
    }

    /**
     * Same extras as gotoGoodsOrderScreen plus the sku, each under GoodsPreOrderActivity's own
     * keys.
     */
    public void gotoGoodsPreOrderScreen(String shippingMethod, String sku, int regionId, int cityId,
                                        int districtId, int townId) {
        start(intent(GoodsPreOrderActivity.class)
                .putExtra(GoodsPreOrderActivity.CUR_SHIPPING_METHOD, shippingMethod)
                .putExtra(GoodsPreOrderActivity.SKU, sku)
                .putExtra(GoodsPreOrderActivity.REGION_ID, regionId)
                .putExtra(GoodsPreOrderActivity.CITY_ID, cityId)
                .putExtra(GoodsPreOrderActivity.DISTRICT_ID, districtId)
                .putExtra(GoodsPreOrderActivity.TOWN_ID, townId));
    }

    /**
     * The quote id goes under the literal key "quoteId", while the other four values use
     * GoodsCuponActivity constants. Both coupon arguments arrive already serialised to JSON.
     */
    public void gotoGoodsCoupon(String from, String sku, String quoteId, String couponsJson, String selectedCouponJson) {
        start(intent(GoodsCuponActivity.class)
                .putExtra(GoodsCuponActivity.FROM, from)
                .putExtra(GoodsCuponActivity.GOODS_SKU, sku)
                .putExtra("quoteId", quoteId)
                .putExtra(GoodsCuponActivity.COUPON_JSON, couponsJson)
                .putExtra(GoodsCuponActivity.SELECTED_COUPON_JSON, selectedCouponJson));
    }

    /**
     * Carries the same five values as gotoGoodsCoupon to CouponActivity, but the sku sits under
     * the literal "goods_sku" and the quote id under "quoteId".
     */
    public void gotoCoupon(String from, String sku, String quoteId, String couponsJson, String selectedCouponJson) {
        start(intent(CouponActivity.class)
                .putExtra(CouponActivity.FROM, from)
                .putExtra("goods_sku", sku)
                .putExtra("quoteId", quoteId)
                .putExtra(CouponActivity.COUPON_JSON, couponsJson)
                .putExtra(CouponActivity.SELECTED_COUPON_JSON, selectedCouponJson));
    }

    public void gotoCouponCenter() {
        start(intent(CuponCenterActivity.class));
    }

    /**
     * The coupon rule id travels under the literal key "ruleId".
     */
    public void gotoCouponProductActivity(String ruleId) {
        start(intent(CouponProductActivity.class).putExtra("ruleId", ruleId));
    }

    public void gotoShoppingCart() {
        start(intent(ShoppingCartActivity.class));
    }

    /**
     * Both address-list methods open AllAddressActivity and always set isInvoiceAddress
     * explicitly, false here and true in gotoAllInvoiceAddress.
     */
    public void gotoAllAddress(boolean isFromGoodsOrderActivity) {
        start(intent(AllAddressActivity.class)
                .putExtra("isFromGoodsOrderActivity", isFromGoodsOrderActivity)
                .putExtra("isInvoiceAddress", false));
    }

    public void gotoAllInvoiceAddress(boolean isFromGoodsOrderActivity) {
        start(intent(AllAddressActivity.class)
                .putExtra("isFromGoodsOrderActivity", isFromGoodsOrderActivity)
                .putExtra("isInvoiceAddress", true));
    }

    /**
     * addressJson is the address to edit as JSON; the two flags go under literal keys.
     */
    public void gotoAddAddress(String addressJson, boolean defaultShipping, boolean isInvoiceAddress) {
        start(intent(AddressAddActivity.class)
                .putExtra(AddressAddActivity.ADDRESS, addressJson)
                .putExtra("defaultShipping", defaultShipping)
                .putExtra("isInvoiceAddress", isInvoiceAddress));
    }

    /**
     * Uses the same literal "isFromGoodsOrderActivity" key as the address lists.
     */
    public void gotoInvoiceHeader(boolean isFromGoodsOrderActivity) {
        start(intent(InvoiceHeaderActivity.class).putExtra("isFromGoodsOrderActivity", isFromGoodsOrderActivity));
    }

    /**
     * The invoice header travels as JSON under the literal key "invoice".
     */
    public void gotoAddInvoiceHeader(String invoiceJson) {
        start(intent(InvoiceHeaderAddActivity.class).putExtra("invoice", invoiceJson));
    }

    public void gotoAllOrderScreen(String orderType) {
        start(intent(OrderListActivity.class).putExtra(OrderListActivity.ORDER_TYPE, orderType));
    }

    public void gotoOrderDetailsScreen(String orderId) {
        start(intent(OrderDetailActivity.class).putExtra(OrderDetailActivity.ORDER_ID, orderId));
    }

    /**
     * Launched from the passed activity; the bank-pay flag goes with the order id under
     * OrderCancelReasonActivity's keys.
     */
    public void gotoOrderCancelReason(Activity activity, String orderId, boolean isBankPay) {
        activity.startActivity(new Intent(activity, OrderCancelReasonActivity.class)
                .putExtra(OrderCancelReasonActivity.ORDER_ID, orderId)
                .putExtra(OrderCancelReasonActivity.BANK_PAY, isBankPay));
    }

    /**
     * The list url and two JSON strings go under CategorySearhActivity's keys.
     */
    public void gotoCategoryGoodSearch(String listUrl, String categoryListJson, String addSubCategoryJson) {
        start(intent(CategorySearhActivity.class)
                .putExtra(CategorySearhActivity.LIST_URL, listUrl)
                .putExtra(CategorySearhActivity.CATEGORY_LIST_JSON, categoryListJson)
                .putExtra(CategorySearhActivity.ADD_SUB_CATEGORY_JSON, addSubCategoryJson));
    }

    public void gotoSearchScreen() {
        start(intent(SearchActivity.class));
    }

    public void gotoSearchResultScreen(String searchContent) {
        start(intent(SearchResultActivity.class).putExtra(SearchResultActivity.SEARCH_CONTENT, searchContent));
    }

    /**
     * gotoWebView and gotoSWebView send the same title and url, each under its own screen's TITLE
     * and URL keys.
     */
    public void gotoWebView(String title, String url) {
        start(intent(WebViewActivity.class).putExtra(WebViewActivity.TITLE, title).putExtra(WebViewActivity.URL, url));
    }

    public void gotoSWebView(String title, String url) {
        start(intent(SWebViewActivity.class).putExtra(SWebViewActivity.TITLE, title).putExtra(SWebViewActivity.URL, url));
    }

    public void gotoLoginScreen() {
        start(intent(LoginActivity.class));
    }

    /**
     * No intent flags are set, so how the existing back stack is treated depends only on the
     * screen's launch settings.
     */
    public void gotoMainScreen() {
        start(intent(MainActivity.class));
    }

    public void gotoSetting() {
        start(intent(SettingActivity.class));
    }

    public void gotoManagementAccount() {
        start(intent(ManagementAccountActivity.class));
    }

    public void gotoManagementAuto() {
        start(intent(ManagementAutoActivity.class));
    }

    /**
     * gotoProOrder opens PreOrdersActivity and gotoProBooks opens PreBooksActivity; neither sends
     * extras.
     */
    public void gotoProOrder() {
        start(intent(PreOrdersActivity.class));
    }

    public void gotoProBooks() {
        start(intent(PreBooksActivity.class));
    }
}
