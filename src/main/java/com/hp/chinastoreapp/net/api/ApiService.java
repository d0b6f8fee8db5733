/*
 * Declares the store backend's HTTP endpoints as Retrofit methods, grouped by home content,
 * catalog and search, account, address directory, coupons, cart and checkout, customer addresses,
 * orders, preorders, tax invoices and prebooking. Each method only describes a request. The path
 * is basePath plus a fixed REST route whose {key}-style segments are filled from @Path arguments,
 * and the body is a caller-built RequestBody, a serialized request object or form fields. Public
 * endpoints authenticate with the constant app header built from baseAuth, while customer
 * endpoints take the Authorization value as a token argument. Results arrive as Observables of
 * typed response models.
 */
package com.hp.chinastoreapp.net.api;

import com.hp.chinastoreapp.model.request.SaveCustomerAddressRequest;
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

import okhttp3.RequestBody;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {


    String basePath = "/app";

    String baseAuth = "YOUR_API_TOKEN";

    String page_id = "100";

    // ###############home#####################

    //首页二级分类
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/catalog/categories")
    Observable<CategoriesResponse> categories();

    //首页轮播接口
    @Headers({"Accept: application/json",
                "Content-Type: application/json",
                "Authorization: Bearer " + baseAuth})
    @GET(basePath + "/rest/V2/application/homepage/carousel")
    Observable<CarouselResponse> carousel();

    //首页促销接口
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "Authorization: Bearer " + baseAuth})
    @GET(basePath + "/rest/V1/application/homepage/promotion")
    Observable<PromotionResponse> promotion();

    //首页热门搜索词接口
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/popular/search")
    Observable<HotSearchResponse> hotSearch();


    //Single product details view, based on SKU
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/catalog/product/{key}")
    Observable<ProductDetailsResponse> getProductDetails(@Path("key") String key);

    //Retrieve recommend Product List
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/catalog/recommend")
    Observable<RecommendResponse> recommend();

    // ###############product#####################

    //Get products based on search criteria
    @Headers("Authorization: Bearer " + baseAuth)
    @GET
    Observable<SearchProductsResponse> searchProducts(@Url String url, @QueryMap Map<String, String> option);

    //Get a list of products by category name or id
    @Headers("Authorization: Bearer " + baseAuth)
    @GET
    Observable<ProductListResponse> getProductList(@Url String url, @QueryMap Map<String, String> option);

    //Get product filters search results
    @GET(basePath + "/catalogsearch/result/?isApp=true&request_type=filter")
    @Headers("Authorization: Bearer " + baseAuth)
    Observable<ProductFilterResponse> searchProductsByFilter(@QueryMap Map<String, String> option);

    //Get product filters
    @Headers("Authorization: Bearer " + baseAuth)
    @GET
    Observable<ProductFilterResponse> getProductsfilter(@Url String url, @QueryMap Map<String, String> option);

    //Product coupon list
    @GET(basePath + "/rest/V2/application/coupon/products/{ruleid}")
    Observable<ProductListResponse> couponProducts(@Header("Authorization") String token,
                                             @Path("ruleid") String ruleid);

    // ###############account#####################

    //Customer Login
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "Authorization: Bearer " + baseAuth})
    @POST(basePath + "/rest/V1/application/customer/login")
    Observable<LoginResponse> login(@Body RequestBody body);

    //Refresh Token
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "Authorization: Bearer " + baseAuth})
    @POST(basePath + "/rest/V1/application/customer/token/refresh")
    Observable<LoginResponse> refreshToken(@Body RequestBody body);


    //Customer Sign out
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/customer/logout")
    Observable<LogoutResponse> logout(@Header("Authorization") String token);


    //Cancel order
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/customer/order/cancel/{key}")
    Observable<BaseModel> cancelOrder(@Header("Authorization") String token,
                                @Path("key") String key,
                                @Body RequestBody body);




    //Retrieve account
    @GET(basePath + "/rest/V1/application/customer/account")
    Observable<AccountResponse> getAccount(@Header("Authorization") String token);

    //Request verification code
    @FormUrlEncoded
    @POST(basePath + "/customer/account/getverificationcode")
    Observable<GetVerificationCodeResponse> getverificationcode(@Header("Authorization") String token, @FieldMap Map<String, Object> map);


    // ###############countries#####################

    //Retrieve regions
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/directory/regions")
    Observable<RegionsResponse> regions();

    //Retrieve cities of region
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/directory/cities/{key}")
    Observable<RegionsResponse> cities(@Path("key") int id);

    //Retrieve districts of region
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/directory/districts/{key}")
    Observable<RegionsResponse> districts(@Path("key") int id);

    //Retrieve towns of region
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/directory/towns/{key}")
    Observable<RegionsResponse> towns(@Path("key") int id);

    // ###############coupon#####################

    //Apply an coupon to a given quote.
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/cart/apply-coupon")
    Observable<ApplyCouponResponse> applyCoupon(@Header("Authorization") String token, @Body RequestBody body);


    // ###############coupon#####################

    //Receive a coupon
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/catalog/coupon/gain")
    Observable<ApplyCouponResponse> couponGain(@Header("Authorization") String token, @Body RequestBody body);


    //Receive a batch of coupons
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/catalog/coupon/batch-gain")
    Observable<ApplyCouponResponse> couponBatchGain(@Header("Authorization") String token, @Body RequestBody body);

    //Activity Coupon
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @GET(basePath + "/rest/V2/application/coupon/activities")
    Observable<ActivitiesCouponResponse> couponActivitiesList(@Header("Authorization") String token);

    // ###############cart#####################

    //Add a product to the shopping cart.
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/cart/add")
    Observable<AddProductToCartResponse> addProductToCart(@Header("Authorization") String token, @Body RequestBody body);


    //Update a product in a customer's cart by cart item id.
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/cart/update")
    Observable<UpdateCartProductResponse> updateCartProduct(@Header("Authorization") String token, @Body RequestBody body);


    //Bulk request for returning the cart information of the specified user and store id.
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/cart")
    Observable<GetCartDetailsResponse> getCartDetails(@Header("Authorization") String token, @Body RequestBody body);

    //Get Estimated Delivery Time
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/cart/edd")
    Observable<CartEddResponse> getCartEdd(@Header("Authorization") String token, @Body RequestBody body);

    //Submit order
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/submit")
    Observable<SubmitOrderResponse> submitOrder(@Header("Authorization") String token, @Body RequestBody body);

    //Display subtotal, discount, shipping and tax at conformation
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/total-information")
    Observable<TotalInformationResponse> refreshTotalInformation(@Header("Authorization") String token,
                                                           @Body RequestBody body);

    //Retrieve cart totals
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/cart/total")
    Observable<CartTotalResponse> cartTotal(@Header("Authorization") String token, @Body RequestBody body);

    // ###############address#####################

    //Get customer address list
    @Headers({"Accept:application/json",
                "Content-Type:application/json"})
    @GET(basePath + "/rest/V1/application/customer/address/list")
    Observable<GetCustomerAddressResponse> getCustomerAddressList(@Header("Authorization") String token);

    //Delete customer addres
    @Headers({"Accept:application/json",
            "Content-Type:application/json"})
    @POST(basePath + "/rest/V1/application/customer/address/delete/{addressId}")
    Observable<CommonResponse> deleteCustomerAddress(@Header("Authorization") String token,
                                               @Path("addressId") Integer quoteId);

    //Get customer address detail
    @GET(basePath + "/rest/V1/application/customer/address/view/{addressId}")
    @Headers({"Accept:application/json",
            "Content-Type:application/json"})
    Observable<GetCustomerAddressDetailResponse> getCustomerAddressDetail(@Header("Authorization") String token,
                                                                    @Path("addressId") Long id);

    /**
     * Save a customer address
     */
    @Headers({"Accept:application/json",
            "Content-Type:application/json"})
    @POST(basePath + "/rest/V1/application/customer/address/save")
    Observable<CommonResponse> saveCustomerAddress(@Header("Authorization") String token,
                                             @Body SaveCustomerAddressRequest request);


    // ###############order#####################

    //Return list of orders for customer
    @GET(basePath + "/rest/V1/application/customer/order/history")
    Observable<MyOrderHistoryResponse> myOrderHistory(@Header("Authorization") String token, @Query("p") int p, @Query("limit") int limit, @Query("status") String status);


    //Return list of preorders history for customer
    @Headers({"Accept: application/json",
                "Content-Type: application/json"})
    @GET(basePath + "/rest/V1/application/customer/order/history?type=presale&p=1")
    Observable<MyOrderHistoryResponse> orderHistory(@Header("Authorization") String token);

    //Return order repay info
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/customer/order/repay/{orderId}")
    Observable<OrderRepayResponse> orderRepay(@Header("Authorization") String token, @Path("orderId") String orderId);

    //Return order is being traced
    @GET(basePath + "/rest/V1/application/customer/order/tracking/{key}")
    Observable<OrderTrackingResponse> orderTracking(@Header("Authorization") String token, @Path("key") String key);

    //Return order details
    @GET(basePath + "/rest/V1/application/customer/order/{key}")
    Observable<GetOrderDetailResponse> getOrderDetail(@Header("Authorization") String token, @Path("key") String key);

    //Customer reorder
    @POST(basePath + "/rest/V1/application/customer/reorder/{key}")
    Observable<BaseModel> reorder(@Header("Authorization") String token, @Path("key") String key);

    //Repay order
    @POST(basePath + "/rest/V1/application/customer/order/repay/{key}")
    Observable<SubmitOrderResponse> repayOrder(@Header("Authorization") String token, @Path("key") String key);

    //Returns the cancellation reason for a specified order status.
    @Headers({"Authorization: Bearer "+baseAuth})
    @GET(basePath + "/rest/V1/application/order/cancel/reasons")
    Observable<OrderCancelReasonsResponse> orderCancelReasons();

    // ###############preorder#####################
    //Retrieve deposit amount
    @GET(basePath + "/rest/V2/application/preorder/deposit/{key}")
    @Headers({"Accept:application/json",
            "Content-Type:application/json"})
    Observable<DepositInfoResponse> deposit(@Header("Authorization") String token, @Path("key") String key);

    //Add product and number to the preorder
    @Headers({"Accept:application/json",
            "Content-Type:application/json"})
    @POST(basePath + "/rest/V2/application/preorder/quote/create")
    Observable<AddProductToCartResponse> quoteCreate(@Header("Authorization") String token, @Body RequestBody body);

    //Retrieve preorder details
    @GET(basePath + "/rest/V2/application/preorder/quote/get")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Observable<GetPreCartDetailsResponse> quoteGetCart(@Header("Authorization") String token, @Query("quote_id") String quoteId);

    //Get shipping fee
    @POST(basePath + "/rest/V2/application/preorder/shipping")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Observable<PreOrderShippingResponse> preOrderShippingFee(@Header("Authorization") String token, @Body RequestBody body);

    //Coupons redeemed for preorders
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V2/application/preorder/apply-coupon")
    Observable<ApplyCouponResponse> preOrderApplyCoupon(@Header("Authorization") String token, @Body RequestBody body);

    //Complete presale order processing
    @Headers({"Accept:application/json",
            "Content-Type:application/json"})
    @POST(basePath + "/rest/V2/application/preorder/submit")
    Observable<SubmitOrderResponse> preOrderSubmit(@Header("Authorization") String token, @Body RequestBody body);

    //Retrieve preorder details
    @GET(basePath + "/rest/V2/application/preorder/info/{key}")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Observable<PreOrderInfResponse> preOrderInfo(@Header("Authorization") String token, @Path("key") String key);

    //Retrieve preorder payments
    @GET(basePath + "/rest/V2/application/preorder/payments")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Observable<PreOrderPaymentResponse> preOrderPayments(@Header("Authorization") String token);


    //Retrieve preorder products
    @GET(basePath + "/rest/V2/application/preorder/products")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Observable<ProductListResponse> preOrderProducts(@Header("Authorization") String token);

    //Retrieve preorder balance page info
    @GET(basePath + "/rest/V2/application/preorder/balance-page-info/{key}")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Observable<BalancePageInfoResponse> balancePageInfo(@Header("Authorization") String token, @Path("key") String key);


    // ###############tax-invoice#####################
    //Return the list of invoices
    @GET(basePath + "/rest/V2/application/tax-invoice/list")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Observable<TaxInvoiceResponse> taxInvoiceList(@Header("Authorization") String token);

    //Returns information about a specified invoice.
    @POST(basePath + "/rest/V2/application/tax-invoice/view/{invoiceId}")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Observable<TaxInvoiceResponse> taxInvoiceView(@Header("Authorization") String token, @Path("invoiceId") long invoiceId);

    //Delete Invoice record
    @DELETE(basePath + "/rest/V2/application/tax-invoice/delete/{invoiceId}")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Observable<CommonResponse> taxInvoiceDelete(@Header("Authorization") String token, @Path("invoiceId") long invoiceId);

    //Saving invoice information, there are two interfaces, including invoice record editing and checkout invoice record editing
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V2/application/tax-invoice/save")
    Observable<CommonResponse> taxInvoiceSave(@Header("Authorization") String token, @Body RequestBody body);


    // ###############prebooking#####################
    //预约信息
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V2/application/prebooking/info/{key}")
    Observable<PrebookingInfoResponse> prebookingInfo(@Path("key") String key);


    //预约添加
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V2/application/prebooking/add")
    Observable<PrebookingInfoResponse> prebookingadd(@Header("Authorization") String token, @Body RequestBody body);


    // 支付预约金
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @GET(basePath + "/rest/V2/application/prebooking/get/{key}")
    Observable<PrebookingGetResponse> prebookingGet(@Header("Authorization") String token, @Path("key") String key);


    // 我的预约
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @GET(basePath + "/rest/V2/application/prebooking/mine")
    Observable<PrebookingListResponse> prebookingMine(@Header("Authorization") String token);


    // 取消预约
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V2/application/prebooking/cancel")
    Observable<PrebookingInfoResponse> prebookingcancel(@Header("Authorization") String token, @Body RequestBody body);

    //TranC上报数据接口
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/purposes/mobile_app")
    Observable<PrivateTransmitResponse> privateTransmit();
}
