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

import retrofit2.Call;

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

    /**
     * Interface fields are implicitly public static final, so this is a compile-time String
     * constant that callers read as ApiService.page_id. No method in this interface puts it into a
     * path, header or query.
     */
    String page_id = "100";

    // ###############home#####################

    //首页二级分类
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/catalog/categories")
    Call<CategoriesResponse> categories();

    //首页轮播接口
    @Headers({"Accept: application/json",
                "Content-Type: application/json",
                "Authorization: Bearer " + baseAuth})
    @GET(basePath + "/rest/V2/application/homepage/carousel")
    Call<CarouselResponse> carousel();

    //首页促销接口
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "Authorization: Bearer " + baseAuth})
    @GET(basePath + "/rest/V1/application/homepage/promotion")
    Call<PromotionResponse> promotion();

    //首页热门搜索词接口
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/popular/search")
    Call<HotSearchResponse> hotSearch();


    //Single product details view, based on SKU
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/catalog/product/{key}")
    Call<ProductDetailsResponse> getProductDetails(@Path("key") String key);

    //Retrieve recommend Product List
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/catalog/recommend")
    Call<RecommendResponse> recommend();

    // ###############product#####################

    //Get products based on search criteria
    @Headers("Authorization: Bearer " + baseAuth)
    @GET
    Call<SearchProductsResponse> searchProducts(@Url String url, @QueryMap Map<String, String> option);

    //Get a list of products by category name or id
    @Headers("Authorization: Bearer " + baseAuth)
    @GET
    Call<ProductListResponse> getProductList(@Url String url, @QueryMap Map<String, String> option);

    //Get product filters search results
    @GET(basePath + "/catalogsearch/result/?isApp=true&request_type=filter")
    @Headers("Authorization: Bearer " + baseAuth)
    Call<ProductFilterResponse> searchProductsByFilter(@QueryMap Map<String, String> option);

    //Get product filters
    @Headers("Authorization: Bearer " + baseAuth)
    @GET
    Call<ProductFilterResponse> getProductsfilter(@Url String url, @QueryMap Map<String, String> option);

    //Product coupon list
    @GET(basePath + "/rest/V2/application/coupon/products/{ruleid}")
    Call<ProductListResponse> couponProducts(@Header("Authorization") String token,
                                             @Path("ruleid") String ruleid);

    // ###############account#####################

    //Customer Login
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "Authorization: Bearer " + baseAuth})
    @POST(basePath + "/rest/V1/application/customer/login")
    Call<LoginResponse> login(@Body RequestBody body);

    //Refresh Token
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "Authorization: Bearer " + baseAuth})
    @POST(basePath + "/rest/V1/application/customer/token/refresh")
    Call<LoginResponse> refreshToken(@Body RequestBody body);


    //Customer Sign out
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/customer/logout")
    Call<LogoutResponse> logout(@Header("Authorization") String token);


    //Cancel order
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/customer/order/cancel/{key}")
    Call<BaseModel> cancelOrder(@Header("Authorization") String token,
                                @Path("key") String key,
                                @Body RequestBody body);




    //Retrieve account
    @GET(basePath + "/rest/V1/application/customer/account")
    Call<AccountResponse> getAccount(@Header("Authorization") String token);

    //Request verification code
    @FormUrlEncoded
    @POST(basePath + "/customer/account/getverificationcode")
    Call<GetVerificationCodeResponse> getverificationcode(@Header("Authorization") String token, @FieldMap Map<String, Object> map);


    // ###############countries#####################

    //Retrieve regions
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/directory/regions")
    Call<RegionsResponse> regions();

    //Retrieve cities of region
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/directory/cities/{key}")
    Call<RegionsResponse> cities(@Path("key") int id);

    //Retrieve districts of region
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/directory/districts/{key}")
    Call<RegionsResponse> districts(@Path("key") int id);

    //Retrieve towns of region
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/application/directory/towns/{key}")
    Call<RegionsResponse> towns(@Path("key") int id);

    // ###############coupon#####################

    //Apply an coupon to a given quote.
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/cart/apply-coupon")
    Call<ApplyCouponResponse> applyCoupon(@Header("Authorization") String token, @Body RequestBody body);


    // ###############coupon#####################

    //Receive a coupon
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/catalog/coupon/gain")
    Call<ApplyCouponResponse> couponGain(@Header("Authorization") String token, @Body RequestBody body);


    //Receive a batch of coupons
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/catalog/coupon/batch-gain")
    Call<ApplyCouponResponse> couponBatchGain(@Header("Authorization") String token, @Body RequestBody body);

    //Activity Coupon
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @GET(basePath + "//rest/V2/application/coupon/activities")
    Call<ActivitiesCouponResponse> couponActivitiesList(@Header("Authorization") String token);

    // ###############cart#####################

    //Add a product to the shopping cart.
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/cart/add")
    Call<AddProductToCartResponse> addProductToCart(@Header("Authorization") String token, @Body RequestBody body);


    //Update a product in a customer's cart by cart item id.
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/cart/update")
    Call<UpdateCartProductResponse> updateCartProduct(@Header("Authorization") String token, @Body RequestBody body);


    //Bulk request for returning the cart information of the specified user and store id.
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/cart")
    Call<GetCartDetailsResponse> getCartDetails(@Header("Authorization") String token, @Body RequestBody body);

    //Get Estimated Delivery Time
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/cart/edd")
    Call<CartEddResponse> getCartEdd(@Header("Authorization") String token, @Body RequestBody body);

    //Submit order
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/submit")
    Call<SubmitOrderResponse> submitOrder(@Header("Authorization") String token, @Body RequestBody body);

    //Display subtotal, discount, shipping and tax at conformation
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/total-information")
    Call<TotalInformationResponse> refreshTotalInformation(@Header("Authorization") String token,
                                                           @Body RequestBody body);

    //Retrieve cart totals
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/checkout/cart/total")
    Call<CartTotalResponse> cartTotal(@Header("Authorization") String token, @Body RequestBody body);

    // ###############address#####################

    //Get customer address list
    @Headers({"Accept:application/json",
                "Content-Type:application/json"})
    @GET(basePath + "/rest/V1/application/customer/address/list")
    Call<GetCustomerAddressResponse> getCustomerAddressList(@Header("Authorization") String token);

    //Delete customer addres
    @Headers({"Accept:application/json",
            "Content-Type:application/json"})
    @POST(basePath + "/rest/V1/application/customer/address/delete/{addressId}")
    Call<CommonResponse> deleteCustomerAddress(@Header("Authorization") String token,
                                               @Path("addressId") Integer quoteId);

    //Get customer address detail
    @GET(basePath + "/rest/V1/application/customer/address/view/{addressId}")
    @Headers({"Accept:application/json",
            "Content-Type:application/json"})
    Call<GetCustomerAddressDetailResponse> getCustomerAddressDetail(@Header("Authorization") String token,
                                                                    @Path("addressId") Long id);

    /**
     * Save a customer address
     */
    @Headers({"Accept:application/json",
            "Content-Type:application/json"})
    @POST(basePath + "/rest/V1/application/customer/address/save")
    Call<CommonResponse> saveCustomerAddress(@Header("Authorization") String token,
                                             @Body SaveCustomerAddressRequest request);


    // ###############order#####################

    //Return list of orders for customer
    @GET(basePath + "/rest/V1/application/customer/order/history")
    Call<MyOrderHistoryResponse> myOrderHistory(@Header("Authorization") String token, @Query("p") int p, @Query("limit") int limit, @Query("status") String status);


    //Return list of preorders history for customer
    @Headers({"Accept: application/json",
                "Content-Type: application/json"})
    @GET(basePath + "/rest/V1/application/customer/order/history?type=presale&p=1")
    Call<MyOrderHistoryResponse> orderHistory(@Header("Authorization") String token);

    //Return order repay info
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V1/application/customer/order/repay/{orderId}")
    Call<OrderRepayResponse> orderRepay(@Header("Authorization") String token, @Path("orderId") String orderId);

    //Return order is being traced
    @GET(basePath + "/rest/V1/application/customer/order/tracking/{key}")
    Call<OrderTrackingResponse> orderTracking(@Header("Authorization") String token, @Path("key") String key);

    //Return order details
    @GET(basePath + "/rest/V1/application/customer/order/{key}")
    Call<GetOrderDetailResponse> getOrderDetail(@Header("Authorization") String token, @Path("key") String key);

    //Customer reorder
    @POST(basePath + "/rest/V1/application/customer/reorder/{key}")
    Call<BaseModel> reorder(@Header("Authorization") String token, @Path("key") String key);

    //Repay order
    @POST(basePath + "/rest/V1/application/customer/order/repay/{key}")
    Call<SubmitOrderResponse> repayOrder(@Header("Authorization") String token, @Path("key") String key);

    //Returns the cancellation reason for a specified order status.
    @Headers({"Authorization: Bearer "+baseAuth})
    @GET(basePath + "/rest/V1/application/order/cancel/reasons")
    Call<OrderCancelReasonsResponse> orderCancelReasons();

    // ###############preorder#####################
    //Retrieve deposit amount
    @GET(basePath + "/rest/V2/application/preorder/deposit/{key}")
    @Headers({"Accept:application/json",
            "Content-Type:application/json"})
    Call<DepositInfoResponse> deposit(@Header("Authorization") String token, @Path("key") String key);

    //Add product and number to the preorder
    @Headers({"Accept:application/json",
            "Content-Type:application/json"})
    @POST(basePath + "/rest/V2/application/preorder/quote/create")
    Call<AddProductToCartResponse> quoteCreate(@Header("Authorization") String token, @Body RequestBody body);

    //Retrieve preorder details
    @GET(basePath + "/rest/V2/application/preorder/quote/get")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<GetPreCartDetailsResponse> quoteGetCart(@Header("Authorization") String token, @Query("quote_id") String quoteId);

    //Get shipping fee
    @POST(basePath + "/rest/V2/application/preorder/shipping?XDEBUG_SESSION_START=PHPSTORM")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<PreOrderShippingResponse> preOrderShippingFee(@Header("Authorization") String token, @Body RequestBody body);

    //Coupons redeemed for preorders
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V2/application/preorder/apply-coupon?XDEBUG_SESSION_START=PHPSTORM")
    Call<ApplyCouponResponse> preOrderApplyCoupon(@Header("Authorization") String token, @Body RequestBody body);

    //Complete presale order processing
    @Headers({"Accept:application/json",
            "Content-Type:application/json"})
    @POST(basePath + "/rest/V2/application/preorder/submit")
    Call<SubmitOrderResponse> preOrderSubmit(@Header("Authorization") String token, @Body RequestBody body);

    //Retrieve preorder details
    @GET(basePath + "/rest/V2/application/preorder/info/{key}")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<PreOrderInfResponse> preOrderInfo(@Header("Authorization") String token, @Path("key") String key);

    //Retrieve preorder payments
    @GET(basePath + "/rest/V2/application/preorder/payments")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<PreOrderPaymentResponse> preOrderPayments(@Header("Authorization") String token);


    //Retrieve preorder products
    @GET(basePath + "/rest/V2/application/preorder/products")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<ProductListResponse> preOrderProducts(@Header("Authorization") String token);

    //Retrieve preorder balance page info
    @GET(basePath + "/rest/V2/application/preorder/balance-page-info/{key}")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<BalancePageInfoResponse> balancePageInfo(@Header("Authorization") String token, @Path("key") String key);


    // ###############tax-invoice#####################
    //Return the list of invoices
    @GET(basePath + "/rest/V2/application/tax-invoice/list")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<TaxInvoiceResponse> taxInvoiceList(@Header("Authorization") String token);

    //Returns information about a specified invoice.
    @POST(basePath + "/rest/V2/application/tax-invoice/view/{invoiceId}")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<TaxInvoiceResponse> taxInvoiceView(@Header("Authorization") String token, @Path("invoiceId") long invoiceId);

    //Delete Invoice record
    @DELETE(basePath + "/rest/V2/application/tax-invoice/delete/{invoiceId}")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<CommonResponse> taxInvoiceDelete(@Header("Authorization") String token, @Path("invoiceId") long invoiceId);

    //Saving invoice information, there are two interfaces, including invoice record editing and checkout invoice record editing
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V2/application/tax-invoice/save")
    Call<CommonResponse> taxInvoiceSave(@Header("Authorization") String token, @Body RequestBody body);


    // ###############prebooking#####################
    //预约信息
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V2/application/prebooking/info/{key}")
    Call<PrebookingInfoResponse> prebookingInfo(@Path("key") String key);


    //预约添加
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V2/application/prebooking/add")
    Call<PrebookingInfoResponse> prebookingadd(@Header("Authorization") String token, @Body RequestBody body);


    // 支付预约金
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @GET(basePath + "/rest/V2/application/prebooking/get/{key}")
    Call<PrebookingGetResponse> prebookingGet(@Header("Authorization") String token, @Path("key") String key);


    // 我的预约
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @GET(basePath + "/rest/V2/application/prebooking/mine")
    Call<PrebookingListResponse> prebookingMine(@Header("Authorization") String token);


    // 取消预约
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST(basePath + "/rest/V2/application/prebooking/cancel")
    Call<PrebookingInfoResponse> prebookingcancel(@Header("Authorization") String token, @Body RequestBody body);

    //TranC上报数据接口
    @Headers("Authorization: Bearer " + baseAuth)
    @GET(basePath + "/rest/V1/purposes/mobile_app")
    Call<PrivateTransmitResponse> privateTransmit();
}
