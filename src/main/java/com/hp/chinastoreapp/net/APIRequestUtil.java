/*
 * Wraps each remote store endpoint in a static method that takes two RxJava Consumer callbacks,
 * one for the parsed response and one for any Throwable. Each method gets the ApiService proxy
 * from APIUtil's singleton, calls one endpoint on it, runs the request on the io scheduler and
 * delivers the outcome on the Android main thread. Endpoints tied to the signed-in user receive
 * the value SpUtil holds under "access_token" at the moment the method runs. Bodies are built
 * either by Gson-serializing a request object or by assembling HashMaps, then wrapped as UTF-8
 * JSON. The Disposable from subscribe is not kept, so callers get no handle to cancel a request.
 */
package com.hp.chinastoreapp.net;

import android.text.TextUtils;
import android.util.Log;

import com.hp.chinastoreapp.model.ShippingAddress;
import com.hp.chinastoreapp.model.TaxInvoice;
import com.hp.chinastoreapp.model.request.AddToCartRequest;
import com.hp.chinastoreapp.model.request.ApplyCouponRequest;
import com.hp.chinastoreapp.model.request.CancelOrderRequest;
import com.hp.chinastoreapp.model.request.CartEddRequest;
import com.hp.chinastoreapp.model.request.CartTotalRequest;
import com.hp.chinastoreapp.model.request.CouponGainRequest;
import com.hp.chinastoreapp.model.request.GetCartDetailsRequest;
import com.hp.chinastoreapp.model.request.GetVerificationCodeRequest;
import com.hp.chinastoreapp.model.request.LoginRequest;
import com.hp.chinastoreapp.model.request.RefreshTokenRequest;
import com.hp.chinastoreapp.model.request.SaveCustomerAddressRequest;
import com.hp.chinastoreapp.model.request.SaveInvoiceRequest;
import com.hp.chinastoreapp.model.request.SubmitOrderRequest;
import com.hp.chinastoreapp.model.request.TotalInformationRequest;
import com.hp.chinastoreapp.model.request.UpdateCartProductRequest;
import com.hp.chinastoreapp.model.response.AccountResponse;
import com.hp.chinastoreapp.model.response.ActivitiesCouponResponse;
import com.hp.chinastoreapp.model.response.AddProductToCartResponse;
import com.hp.chinastoreapp.model.response.ApplyCouponResponse;
import com.hp.chinastoreapp.model.response.BalancePageInfoResponse;
import com.hp.chinastoreapp.model.response.CarouselResponse;
import com.hp.chinastoreapp.model.response.CartEddResponse;
import com.hp.chinastoreapp.model.response.CartTotalResponse;
import com.hp.chinastoreapp.model.response.CategoriesResponse;
import com.hp.chinastoreapp.model.response.CommonResponse;
import com.hp.chinastoreapp.model.response.DepositInfoResponse;
import com.hp.chinastoreapp.model.response.GetCartDetailsResponse;
import com.hp.chinastoreapp.model.response.GetCustomerAddressDetailResponse;
import com.hp.chinastoreapp.model.response.GetCustomerAddressResponse;
import com.hp.chinastoreapp.model.response.GetOrderDetailResponse;
import com.hp.chinastoreapp.model.response.GetPreCartDetailsResponse;
import com.hp.chinastoreapp.model.response.GetVerificationCodeResponse;
import com.hp.chinastoreapp.model.response.HotSearchResponse;
import com.hp.chinastoreapp.model.response.LoginResponse;
import com.hp.chinastoreapp.model.response.LogoutResponse;
import com.hp.chinastoreapp.model.response.MyOrderHistoryResponse;
import com.hp.chinastoreapp.model.response.OrderCancelReasonsResponse;
import com.hp.chinastoreapp.model.response.OrderRepayResponse;
import com.hp.chinastoreapp.model.response.OrderTrackingResponse;
import com.hp.chinastoreapp.model.response.PreOrderInfResponse;
import com.hp.chinastoreapp.model.response.PreOrderPaymentResponse;
import com.hp.chinastoreapp.model.response.PreOrderShippingResponse;
import com.hp.chinastoreapp.model.response.PrebookingGetResponse;
import com.hp.chinastoreapp.model.response.PrebookingInfoResponse;
import com.hp.chinastoreapp.model.response.PrebookingListResponse;
import com.hp.chinastoreapp.model.response.PrivateTransmitResponse;
import com.hp.chinastoreapp.model.response.ProductDetailsResponse;
import com.hp.chinastoreapp.model.response.ProductFilterResponse;
import com.hp.chinastoreapp.model.response.ProductListResponse;
import com.hp.chinastoreapp.model.response.PromotionResponse;
import com.hp.chinastoreapp.model.response.RecommendResponse;
import com.hp.chinastoreapp.model.response.RegionsResponse;
import com.hp.chinastoreapp.model.response.SearchProductsResponse;
import com.hp.chinastoreapp.model.response.SubmitOrderResponse;
import com.hp.chinastoreapp.model.response.TaxInvoiceResponse;
import com.hp.chinastoreapp.model.response.TotalInformationResponse;
import com.hp.chinastoreapp.model.response.UpdateCartProductResponse;
import com.hp.chinastoreapp.net.api.ApiService;
import com.hp.chinastoreapp.net.api.BaseModel;

import app.util.SpUtil;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;

/**
 * Holds only static methods and declares no fields, so the methods share no state here beyond the
 * APIUtil singleton and the token store they read on each call.
 */
public class APIRequestUtil extends BaseRequestUtil {
    /**
     * Every method chains the same subscribeOn(Schedulers.io()) and observeOn(AndroidSchedulers.mainThread()), so all callbacks
     * in this class are delivered the same way. Changing the pair in one method makes it behave
     * unlike the rest.
     */
    public static void regions(Consumer<RegionsResponse> onNext, Consumer<Throwable> onError) {
        // Sends no token and no arguments. RegionsResponse is also the result type of cities,
        // districts and towns, so one parsing path handles all four levels of the address
        // hierarchy.
        APIUtil.getInstance().getProxy(ApiService.class).regions().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * The region id is forwarded unchanged and no access token is sent. The result has the same
     * RegionsResponse shape as the top-level regions call.
     */
    public static void cities(int regionId, Consumer<RegionsResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class).cities(regionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Same pattern as cities, one level further down. The given id goes to the districts endpoint
     * as is.
     */
    public static void districts(int regionId, Consumer<RegionsResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class).districts(regionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Lowest level of the region lookups. It has the same shape as districts and also sends no
     * token.
     */
    public static void towns(final int regionId, Consumer<RegionsResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class).towns(regionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 搜索商品
     */
    public static void searchProducts(final String q, final Map<String, String> params, Consumer<SearchProductsResponse> onNext, Consumer<Throwable>
            onError) {
        // Both the query and the caller's params map are handed to the proxy untouched. Unlike
        // getProductList, this method adds no "isApp" entry.
        APIUtil.getInstance().getProxy(ApiService.class).searchProducts(q, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 获取商品列表
     */
    public static void getProductList(final String categoryId, final Map<String, String> params, Consumer<ProductListResponse> onNext, Consumer
            <Throwable>
                                              onError) {
        // This writes into the caller's map, so the map must be non-null and mutable, or put
        // throws. After the call the caller's map still holds "isApp" = "true", and reusing the
        // map just overwrites the same key.
        params.put("isApp", "true");
        // The path is built by string concatenation, so categoryId "12" becomes "/app/12". A null
        // id would become "/app/null".
        APIUtil.getInstance().getProxy(ApiService.class).getProductList("/app/" + categoryId, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 获取商品详情
     */
    public static void getProductDetails(String productId, Consumer<ProductDetailsResponse> onNext, Consumer<Throwable> onError) {
        // Only the product id is sent, with no access token, so product details load the same way
        // for signed-in and anonymous users.
        APIUtil.getInstance().getProxy(ApiService.class).getProductDetails(productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 获取商品筛选条件
     */
    public static void getProductsfilter(String categoryId, Consumer<ProductFilterResponse> onNext, Consumer<Throwable> onError) {
        // A fresh map is built here, so nothing the caller owns is changed. It differs from
        // getProductList's query by the extra "request_type" = "filter" entry sent to the same
        // "/app/" + categoryId path shape.
        Map<String, String> maps = new HashMap<>();
        maps.put("isApp", "true");
        maps.put("request_type", "filter");
        APIUtil.getInstance().getProxy(ApiService.class).getProductsfilter("/app/" + categoryId, maps).subscribeOn(Schedulers.io())
                .observeOn
                        (AndroidSchedulers.mainThread
                                ())
                .subscribe(onNext, onError);
    }

    /**
     * 按筛选条件浏览商品
     */
    public static void searchProductsByFilter(final Map<String, String> maps, Consumer<ProductFilterResponse> onNext, Consumer<Throwable>
            onError) {
        // The caller's map goes out exactly as given. No "/app/" path prefix or "isApp" flag is
        // added, so the caller must supply every filter key the endpoint needs.
        APIUtil.getInstance().getProxy(ApiService.class).searchProductsByFilter(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 热门搜索
     */
    public static void hotSearch(Consumer<HotSearchResponse> onNext, Consumer<Throwable> onError) {
        // This call, like carousel, recommend, privateTransmit and promotion below, takes no
        // argument and sends no access token.
        APIUtil.getInstance().getProxy(ApiService.class).hotSearch().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 循环播放接口
     */
    public static void carousel(Consumer<CarouselResponse> onNext, Consumer<Throwable> onError) {
        // No token and no parameters. The result arrives on the main thread like every other call
        // here.
        APIUtil.getInstance().getProxy(ApiService.class).carousel().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 推荐商品接口
     */
    public static void recommend(Consumer<RecommendResponse> onNext, Consumer<Throwable> onError) {
        // Same no-argument, tokenless shape as hotSearch and carousel.
        APIUtil.getInstance().getProxy(ApiService.class).recommend().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public static void privateTransmit(Consumer<PrivateTransmitResponse> onNext, Consumer<Throwable> onError) {
        // No token is passed to this endpoint. Only the response type separates it from promotion
        // below.
        APIUtil.getInstance().getProxy(ApiService.class).privateTransmit().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public static void promotion(Consumer<PromotionResponse> onNext, Consumer<Throwable> onError) {
        // Tokenless and parameterless, like the other catalogue calls above.
        APIUtil.getInstance().getProxy(ApiService.class).promotion().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }


    /**
     * 终端用户登录接口
     */
    public static void appLogin(LoginRequest request, Consumer<LoginResponse> onNext, Consumer<Throwable> onError) {
        // The whole request object goes through Gson().toJson(...) and is sent with an application/json
        // UTF-8 content type. No stored token is passed, because this is the call that obtains
        // one.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
        // Unlike getverificationcode, which hands the proxy a raw map, this call wraps the
        // serialized request in a RequestBody itself.
        APIUtil.getInstance().getProxy(ApiService.class).login(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 根据手机号获取验证码
     */
    public static void getverificationcode(GetVerificationCodeRequest request, Consumer<GetVerificationCodeResponse> onNext, Consumer<Throwable>
            onError) {
        // The map copies only selected values from the request, so any other field the request
        // object holds is never sent. Because the values are typed Object, Gson writes
        // country_code as the number 4 and is_app as the boolean true rather than as strings.
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("mobile", request.getPhone());
        // The code type is fixed, so this method can only ask for codes of the "login" kind. Any
        // other kind would need another entry point.
        requestBody.put("code_type", "login");
        requestBody.put("country_code", 4);
        requestBody.put("is_app", true);
        requestBody.put("device_id", request.getDeviceId());
        // TextUtils.isEmpty is true for both null and "", so in either case the "sign" key is left
        // out of the body entirely instead of being sent blank.
        if (!TextUtils.isEmpty(request.getSign())) {
            requestBody.put("sign", request.getSign());
        }
        // The stored access token is passed alongside the body. The map itself, not a RequestBody,
        // goes to the proxy, so how it is encoded depends on what ApiService declares for this
        // endpoint.
        APIUtil.getInstance().getProxy(ApiService.class).getverificationcode(SpUtil.getString("access_token"), requestBody).subscribeOn
                (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 刷新登录接口
     */
    public static void refreshToken(RefreshTokenRequest request, Consumer<LoginResponse> onNext, Consumer<Throwable> onError) {
        // As in appLogin, the whole request is serialized and no stored token is sent. The result
        // type is LoginResponse, the same as appLogin, so one consumer type can handle both.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
        APIUtil.getInstance().getProxy(ApiService.class).refreshToken(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 终端用户退出用户
     */
    public static void logout(Consumer<LogoutResponse> onNext, Consumer<Throwable> onError) {
        // The stored token is the only thing sent. No body is built.
        APIUtil.getInstance().getProxy(ApiService.class).logout(SpUtil.getString("access_token")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 获取所有分类
     */
    public static void categories(Consumer<CategoriesResponse> onNext, Consumer<Throwable> onError) {
        // No token is sent. The full category tree comes back in one CategoriesResponse.
        APIUtil.getInstance().getProxy(ApiService.class).categories().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 获取EDD
     */
    public static void getCartEdd(CartEddRequest request, Consumer<CartEddResponse> onNext, Consumer<Throwable> onError) {
        // Gson serializes the whole CartEddRequest, so with Gson's defaults each non-null field
        // becomes a JSON key under its field name. Adding a field to that class changes the body
        // without any edit here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
        APIUtil.getInstance().getProxy(ApiService.class).getCartEdd(SpUtil.getString("access_token"), requestBody).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 添加商品到购物车
     */
    public static void addProductToCart(AddToCartRequest request, Consumer<AddProductToCartResponse> onNext, Consumer<Throwable> onError) {
        // Same serialize-then-wrap pattern as getCartEdd. The token goes as a separate argument
        // ahead of the body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
        APIUtil.getInstance().getProxy(ApiService.class).addProductToCart(SpUtil.getString("access_token"), requestBody).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    public static void quoteCreate(String sku, Consumer<AddProductToCartResponse> onNext, Consumer<Throwable> onError) {
        // The body has a single key. For sku "ABC" it is {"sku":"ABC"}. Gson skips null map values
        // by default, so a null sku yields {}.
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("sku", sku);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(requestBody));
        // The reply is parsed as AddProductToCartResponse, the same type addProductToCart returns.
        APIUtil.getInstance().getProxy(ApiService.class).quoteCreate(SpUtil.getString("access_token"), body).subscribeOn
                (Schedulers
                        .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**
     * 查询进入购物车的列表接口
     */
    public static void quoteGetCart(String quoteId, Consumer<GetPreCartDetailsResponse> onNext, Consumer<Throwable> onError) {
        // Writes the quote id to the log at error level, under the tag "quoteGetCart", before the
        // request starts.
        Log.e("quoteGetCart", quoteId);
        // The quote id goes to the proxy as its own argument next to the token. No body is built.
        APIUtil.getInstance().getProxy(ApiService.class).quoteGetCart(SpUtil.getString("access_token"), quoteId).subscribeOn(Schedulers
                .io()).observeOn
                        (AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**
     * 购物车页面 商品数量发生变更接口
     */
    public static void updateCartProduct(UpdateCartProductRequest request, Consumer<UpdateCartProductResponse> onNext, Consumer<Throwable> onError) {
        // Sets the action on the caller's own object before serializing. Setting it after toJson
        // would leave it out of the body, and the caller's request keeps "update_qty" after this
        // returns.
        request.setAction("update_qty");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
        APIUtil.getInstance().getProxy(ApiService.class).updateCartProduct(SpUtil.getString("access_token"), requestBody).subscribeOn
                (Schedulers
                        .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**
     * 刷新总价信息
     */
    public static void refreshTotalInformation(TotalInformationRequest request, Consumer<TotalInformationResponse> onNext, Consumer<Throwable> onError) {
        // The request is serialized whole with Gson and sent with the current token.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
        APIUtil.getInstance().getProxy(ApiService.class).refreshTotalInformation(SpUtil.getString("access_token"), requestBody)
                .subscribeOn(Schedulers
                        .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**
     * 购物车页面,商品总价格信息查询接口
     */
    public static void cartTotal(CartTotalRequest request, Consumer<CartTotalResponse> onNext, Consumer<Throwable> onError) {
        // Same pattern as refreshTotalInformation, but parsed as CartTotalResponse.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
        APIUtil.getInstance().getProxy(ApiService.class).cartTotal(SpUtil.getString("access_token"), requestBody).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**
     * 获取购物车的所有信息
     */
    public static void getCartDetails(GetCartDetailsRequest request, Consumer<GetCartDetailsResponse> onNext, Consumer<Throwable> onError) {
        // The entire GetCartDetailsRequest becomes the JSON body. The token goes as a separate
        // argument.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
        APIUtil.getInstance().getProxy(ApiService.class).getCartDetails(SpUtil.getString("access_token"), requestBody).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**
     * The order id is passed apart from the body, so the CancelOrderRequest carries only what
     * Gson().toJson(...) makes of its own fields.
     */
    public static void cancelOrder(String orderId, CancelOrderRequest request, Consumer<BaseModel> onNext, Consumer<Throwable> onError) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
        // The proxy receives, in order, the token, the order id and the serialized body.
        APIUtil.getInstance().getProxy(ApiService.class).cancelOrder(SpUtil.getString("access_token"), orderId, requestBody)
                .subscribeOn(Schedulers
                        .io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 提交订单信息
     */
    public static void submitOrder(SubmitOrderRequest request, Consumer<SubmitOrderResponse> onNext, Consumer<Throwable> onError) {
        // preOrderSubmit sends the same SubmitOrderRequest type to a different endpoint. Changes
        // to that class affect both calls.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
        APIUtil.getInstance().getProxy(ApiService.class).submitOrder(SpUtil.getString("access_token"), requestBody).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (onNext, onError);
    }

    /**
     * 获取当前用户信息
     */
    public static void getAccount(Consumer<AccountResponse> onNext, Consumer<Throwable> onError) {
        // Only the token is sent. Which account is returned is decided from that token alone.
        APIUtil.getInstance().getProxy(ApiService.class).getAccount(SpUtil.getString("access_token")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 获取订单列表
     */
    public static void orderHistory(Consumer<MyOrderHistoryResponse> onNext, Consumer<Throwable> onError) {
        // Sends no page or status arguments. myOrderHistory at the end returns the same
        // MyOrderHistoryResponse with paging.
        APIUtil.getInstance().getProxy(ApiService.class).orderHistory(SpUtil.getString("access_token")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 订单支付信息查询接口
     */
    public static void orderRepay(String orderId, Consumer<OrderRepayResponse> onNext, Consumer<Throwable> onError) {
        // Fetches payment details for an existing order and returns OrderRepayResponse, unlike
        // repayOrder, which starts the repayment.
        APIUtil.getInstance().getProxy(ApiService.class).orderRepay(SpUtil.getString("access_token"), orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 重新支付
     */
    public static void repayOrder(String orderId, Consumer<SubmitOrderResponse> onNext, Consumer<Throwable> onError) {
        // Parsed as SubmitOrderResponse, the same type submitOrder returns, so the payment step
        // after a new order and after a repay can share one consumer.
        APIUtil.getInstance().getProxy(ApiService.class).repayOrder(SpUtil.getString("access_token"), orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 获取订单详情
     */
    public static void getOrderDetail(String orderId, Consumer<GetOrderDetailResponse> onNext, Consumer<Throwable> onError) {
        // The order id goes as a plain argument with the token.
        APIUtil.getInstance().getProxy(ApiService.class).getOrderDetail(SpUtil.getString("access_token"), orderId).subscribeOn
                (Schedulers
                        .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**
     * 订单追踪接口
     */
    public static void orderTracking(String orderId, Consumer<OrderTrackingResponse> onNext, Consumer<Throwable> onError) {
        // Token plus order id, as in getOrderDetail, with tracking data parsed into
        // OrderTrackingResponse.
        APIUtil.getInstance().getProxy(ApiService.class).orderTracking(SpUtil.getString("access_token"), orderId).subscribeOn(Schedulers.io
                ())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 重新购买
     * */
    public static void reorder(String orderId, Consumer<BaseModel> onNext, Consumer<Throwable> onError) {
        // The reply is parsed as the generic BaseModel, as cancelOrder's is, so only fields common
        // to all responses are read.
        APIUtil.getInstance().getProxy(ApiService.class).reorder(SpUtil.getString("access_token"), orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 领取优惠券
     */
    public static void couponGain(CouponGainRequest request, Consumer<ApplyCouponResponse> onNext, Consumer<Throwable> onError) {
        // Only rule_id and coupon_code are copied out of the request, producing
        // {"rule_id":…,"coupon_code":…}. Other fields on CouponGainRequest are not sent.
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("rule_id", request.getRule_id());
        requestBody.put("coupon_code", request.getCoupon_code());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(requestBody));
        APIUtil.getInstance().getProxy(ApiService.class).couponGain(SpUtil.getString("access_token"), body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 批量领取优惠券
     */
    public static void couponBatchGain(CouponGainRequest request, Consumer<ApplyCouponResponse> onNext, Consumer<Throwable> onError) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("rule_id", request.getRule_id());
        requestBody.put("coupon_code", request.getCoupon_code());
        // The same two-key entry is wrapped in a one-element list under "coupon_codes", for
        // example {"coupon_codes":[{"rule_id":…,"coupon_code":…}]}. This method always sends
        // exactly one entry, even though the shape allows several.
        Map<String, List<Map<String, Object>>> maps = new HashMap<>();
        List<Map<String, Object>> listMap = new ArrayList<>();
        listMap.add(requestBody);
        maps.put("coupon_codes", listMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(maps));
        APIUtil.getInstance().getProxy(ApiService.class).couponBatchGain(SpUtil.getString("access_token"), body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 优惠券活动列表
     */
    public static void couponActivitiesList(Consumer<ActivitiesCouponResponse> onNext, Consumer<Throwable> onError) {
        // Only the token is sent. The list comes back as ActivitiesCouponResponse.
        APIUtil.getInstance().getProxy(ApiService.class).couponActivitiesList(SpUtil.getString("access_token")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public static void deposit(String page, Consumer<DepositInfoResponse> onNext, Consumer<Throwable> onError) {
        // The page value is a String and is forwarded unchanged with the token.
        APIUtil.getInstance().getProxy(ApiService.class).deposit(SpUtil.getString("access_token"), page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 预售下单
     * */
    public static void preOrderSubmit(SubmitOrderRequest request, Consumer<SubmitOrderResponse> onNext, Consumer<Throwable> onError) {
        // Same body construction as submitOrder, sent to the pre-order endpoint instead.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
        APIUtil.getInstance().getProxy(ApiService.class).preOrderSubmit(SpUtil.getString("access_token"), requestBody).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (onNext, onError);
    }

    /**
     * 获取预定商品信息
     * */
    public static void prebookingGet(String id, Consumer<PrebookingGetResponse> onNext, Consumer<Throwable> onError) {
        // The id is forwarded as is, with the token.
        APIUtil.getInstance().getProxy(ApiService.class).prebookingGet(SpUtil.getString("access_token"), id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 取消预约商品
     * */
    public static void prebookingcancel(String sku, Consumer<PrebookingInfoResponse> onNext, Consumer<Throwable> onError) {
        // Builds {"sku": sku}, exactly as prebookingadd does. Only the endpoint called differs
        // between cancel and add.
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("sku", sku);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(requestBody));
        APIUtil.getInstance().getProxy(ApiService.class).prebookingcancel(SpUtil.getString("access_token"), body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 预约商品
     * */
    public static void prebookingadd(String sku, Consumer<PrebookingInfoResponse> onNext, Consumer<Throwable> onError) {
        // The body is identical to prebookingcancel's. Both are parsed as PrebookingInfoResponse.
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("sku", sku);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(requestBody));
        APIUtil.getInstance().getProxy(ApiService.class).prebookingadd(SpUtil.getString("access_token"), body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 预约商品页
     * */
    public static void prebookingMine(Consumer<PrebookingListResponse> onNext, Consumer<Throwable> onError) {
        // Only the token is sent. The booked items come back as PrebookingListResponse.
        APIUtil.getInstance().getProxy(ApiService.class).prebookingMine(SpUtil.getString("access_token")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 预约商品-预约商品信息
     * */
    public static void prebookingInfo(String sku, Consumer<PrebookingInfoResponse> onNext, Consumer<Throwable> onError) {
        // Unlike the other prebooking calls, this one sends no access token, only the sku.
        APIUtil.getInstance().getProxy(ApiService.class).prebookingInfo(sku).subscribeOn
                (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 优惠券商品
     * */
    public static void couponProducts(String rule_id, Consumer<ProductListResponse> onNext, Consumer<Throwable> onError) {
        // The reply is parsed as ProductListResponse, the type getProductList also returns, so the
        // same list handling can show products a coupon applies to.
        APIUtil.getInstance().getProxy(ApiService.class).couponProducts(SpUtil.getString("access_token"), rule_id).subscribeOn
                (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 使用优惠券
     * */
    public static void applyCoupon(ApplyCouponRequest request, Consumer<ApplyCouponResponse> onNext,
                                   Consumer<Throwable> onError) {
        // The whole ApplyCouponRequest is serialized. preOderCoupon instead builds its own two-key
        // map.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
        APIUtil.getInstance().getProxy(ApiService.class).applyCoupon(SpUtil.getString("access_token"), requestBody).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**
     * 预售订单详情
     * */
    public static void preOrderInfo(String orderId, Consumer<PreOrderInfResponse> onNext,
                                   Consumer<Throwable> onError) {
        // Token plus order id, parsed as PreOrderInfResponse.
        APIUtil.getInstance().getProxy(ApiService.class).preOrderInfo(SpUtil.getString("access_token"), orderId).subscribeOn
                (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public static void balancePageInfo(String increment_id, Consumer<BalancePageInfoResponse> onNext,
                                    Consumer<Throwable> onError) {
        // The increment_id string is forwarded unchanged with the token.
        APIUtil.getInstance().getProxy(ApiService.class).balancePageInfo(SpUtil.getString("access_token"), increment_id).subscribeOn
                (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 添加地址
     * */
    public static void saveOwnAddress(String id, SaveCustomerAddressRequest request, Consumer<CommonResponse> onNext,
                                       Consumer<Throwable> onError) {
        // The request object goes to the proxy as is, not as a RequestBody, and no access token is
        // sent. The id identifies the target and is forwarded unchanged.
        APIUtil.getInstance().getProxy(ApiService.class).saveCustomerAddress(id,request).subscribeOn
                (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 地址列表
     * */
    public static void getOwnAddresses(String customer_id, Consumer<GetCustomerAddressResponse> onNext, Consumer<Throwable> onError) {
        // Address calls identify the user by the customer_id argument, not by the stored token.
        APIUtil.getInstance().getProxy(ApiService.class).getCustomerAddressList(customer_id).subscribeOn
                (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 地址详情
     * */
    public static void getOwnAddressDetail(String customer_id, Long id, Consumer<GetCustomerAddressDetailResponse> onNext, Consumer<Throwable>
            onError) {
        // A boxed Long id is passed through. Its conversion for the request depends on
        // ApiService's declaration.
        APIUtil.getInstance().getProxy(ApiService.class).getCustomerAddressDetail(customer_id, id).subscribeOn
                (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 删除地址
     * */
    public static void deleteOwnAddressDetail(String customer_id, Integer id, Consumer<CommonResponse> onNext, Consumer<Throwable>
            onError) {
        // Here the address id is a boxed Integer, where getOwnAddressDetail takes a Long. Callers
        // must supply the matching type.
        APIUtil.getInstance().getProxy(ApiService.class).deleteCustomerAddress(customer_id, id).subscribeOn
                (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 预售配送方式
     * */
    public static void preOrderShippingFee(ShippingAddress shippingAddress, String sku, String temporary_quote_id, Consumer<PreOrderShippingResponse>
            onNext, Consumer<Throwable> onError) {
        // Each *_id value is turned into a string by appending "", so a numeric id of 5 goes out
        // as "5", while name fields are sent as the getters return them.
        Map<String, Object> requestMap = new HashMap<>();
        Map<String, Object> shippingMaps = new HashMap<>();
        shippingMaps.put("region", shippingAddress.getRegion());
        shippingMaps.put("region_id", shippingAddress.getRegion_id() + "");
        shippingMaps.put("city", shippingAddress.getCity());
        shippingMaps.put("city_id", shippingAddress.getCity_id() + "");
        shippingMaps.put("district", shippingAddress.getDistrict());
        shippingMaps.put("district_id", shippingAddress.getDistrict_id() + "");
        shippingMaps.put("town", shippingAddress.getTown());
        shippingMaps.put("town_id", shippingAddress.getTown_id() + "");
        shippingMaps.put("customer_name", shippingAddress.getCustomer_name());
        shippingMaps.put("telephone", shippingAddress.getTelephone());
        shippingMaps.put("street", shippingAddress.getStreet());
        // The nested map makes the body {"shippingAddress":{…},"sku":…,"quote_id":…}. The
        // temporary_quote_id argument is sent under the key "quote_id".
        requestMap.put("shippingAddress", shippingMaps);
        requestMap.put("sku", sku);
        requestMap.put("quote_id", temporary_quote_id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(requestMap));
        APIUtil.getInstance().getProxy(ApiService.class).preOrderShippingFee(SpUtil.getString("access_token"), body).subscribeOn
                (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public static void preOderPayments(Consumer<PreOrderPaymentResponse> onNext,
                                       Consumer<Throwable> onError) {
        // Only the token is sent. The available payment methods come back as
        // PreOrderPaymentResponse.
        APIUtil.getInstance().getProxy(ApiService.class).preOrderPayments(SpUtil.getString("access_token")).subscribeOn
                (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 预定订单列表
     * */
    public static void preOrderProducts(String pre_order_id, Consumer<ProductListResponse> onNext,
                                       Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class).preOrderProducts(SpUtil.getString("access_token"))
                .subscribeOn
                        (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 预定订单使用优惠券
     * */
    public static void preOderCoupon(String quote_id, String code, Consumer<ApplyCouponResponse> onNext,
                                       Consumer<Throwable> onError) {
        // Builds {"quote_id":…,"coupon_code":…} by hand rather than serializing a request class.
        // Gson drops either key if its value is null.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("quote_id", quote_id);
        requestMap.put("coupon_code", code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(requestMap));
        APIUtil.getInstance().getProxy(ApiService.class).preOrderApplyCoupon(SpUtil.getString("access_token"), body)
                .subscribeOn
                        (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 订单取消原因
     * */
    public static void orderCancelReasons(Consumer<OrderCancelReasonsResponse> onNext, Consumer<Throwable> onError) {
        // No token is sent. The list of reasons can be fetched before any order is chosen.
        APIUtil.getInstance().getProxy(ApiService.class).orderCancelReasons().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 删除税务发票抬头
     * */
    public static void taxInvoiceDelete(String customer_id,long tax_invoice_id, Consumer<CommonResponse> onNext, Consumer<Throwable> onError) {
        // The customer id and a primitive long invoice id are both forwarded unchanged.
        APIUtil.getInstance().getProxy(ApiService.class).taxInvoiceDelete(customer_id,tax_invoice_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 税务发票抬头
     * */
    public static void taxInvoiceList(String customer_id, Consumer<TaxInvoiceResponse> onNext, Consumer<Throwable> onError) {
        // The list is looked up by customer_id, not by the stored token.
        APIUtil.getInstance().getProxy(ApiService.class).taxInvoiceList(customer_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 新增或者修改发票抬头
     * */
    public static void taxInvoiceSave(String customer_id, SaveInvoiceRequest request, Consumer<CommonResponse> onNext,
                                       Consumer<Throwable> onError) {
        // The top-level map holds at most two keys, "invoice_id" and "tax_invoice".
        // request.getTax_invoice() must be non-null, or the next lines throw.
        Map<String, Object> map = new HashMap<>();
        TaxInvoice taxInvoice = request.getTax_invoice();
        // invoice_id is added, taken from the request rather than the TaxInvoice, only when the
        // TaxInvoice id is non-zero. An id of 0L leaves the key out.
        if(taxInvoice.getId() != 0L){
            map.put("invoice_id",request.getInvoice_id());
        }
        // Type 2 sends company_title and company_tax_id. Any other type, including 0 or 1, sends
        // the six vat_* fields instead. Both branches also carry invoice_type and is_default.
        if(taxInvoice.getInvoice_type() == 2){//单位
            Map<String, Object> requestBody = new HashMap<>();
            requestBody.put("company_title",taxInvoice.getCompany_title());
            requestBody.put("company_tax_id",taxInvoice.getCompany_tax_id());
            requestBody.put("invoice_type",taxInvoice.getInvoice_type());
            requestBody.put("is_default",taxInvoice.getIs_default());
            map.put("tax_invoice",requestBody);
        }else{
            Map<String, Object> requestBody = new HashMap<>();
            requestBody.put("vat_company",taxInvoice.getVat_company());
            requestBody.put("vat_tax_id",taxInvoice.getVat_tax_id());
            requestBody.put("vat_phone",taxInvoice.getVat_phone());
            requestBody.put("vat_bank",taxInvoice.getVat_bank());
            requestBody.put("vat_account",taxInvoice.getVat_account());
            requestBody.put("vat_address",taxInvoice.getVat_address());
            requestBody.put("invoice_type",taxInvoice.getInvoice_type());
            requestBody.put("is_default",taxInvoice.getIs_default());
            map.put("tax_invoice",requestBody);
        }
        // For type 2 the body looks like
        // {"invoice_id":…,"tax_invoice":{"company_title":…,"company_tax_id":…,"invoice_type":2,"is_default":…}}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
        // Like the other tax invoice calls, the user is identified by customer_id rather than by
        // the access token.
        APIUtil.getInstance().getProxy(ApiService.class).taxInvoiceSave(customer_id,body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 获取我的订单
     * */
    public static void myOrderHistory(int page,int pageSize,String status,Consumer<MyOrderHistoryResponse> onNext, Consumer<Throwable> onError) {

        // The page, pageSize and status values pass through unchanged with the token. The reply
        // has the same MyOrderHistoryResponse type as the unpaged orderHistory call.
        APIUtil.getInstance().getProxy(ApiService.class).myOrderHistory(SpUtil.getString("access_token"),page, pageSize, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

}
