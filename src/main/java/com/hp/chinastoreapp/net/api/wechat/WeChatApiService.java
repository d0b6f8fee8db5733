package com.hp.chinastoreapp.net.api.wechat;

import com.hp.chinastoreapp.net.api.wechat.request.ClearOutInvoiceRequest;
import com.hp.chinastoreapp.net.api.wechat.request.GetAuthDataRequest;
import com.hp.chinastoreapp.net.api.wechat.request.GetAuthUrlRequest;
import com.hp.chinastoreapp.net.api.wechat.request.MakeOutInvoiceRequest;
import com.hp.chinastoreapp.net.api.wechat.request.QueryInvoceInfoRequest;
import com.hp.chinastoreapp.net.api.wechat.request.RejectInsertRequest;
import com.hp.chinastoreapp.net.api.wechat.request.SetAuthFieldRequest;
import com.hp.chinastoreapp.net.api.wechat.request.SetPayMchRequest;
import com.hp.chinastoreapp.net.api.wechat.response.BaseResponse;
import com.hp.chinastoreapp.net.api.wechat.response.Contact;
import com.hp.chinastoreapp.net.api.wechat.response.ContactResponse;
import com.hp.chinastoreapp.net.api.wechat.response.GetAuthDataResponse;
import com.hp.chinastoreapp.net.api.wechat.response.GetAuthFieldResponse;
import com.hp.chinastoreapp.net.api.wechat.response.GetAuthUrlResponse;
import com.hp.chinastoreapp.net.api.wechat.response.GetPayMchResponse;
import com.hp.chinastoreapp.net.api.wechat.response.GetTicketResponse;
import com.hp.chinastoreapp.net.api.wechat.response.QueryInvoceInfoResponse;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Every call puts the access token into the URL through the accessToken placeholder. The paths
 * start with "/", so Retrofit resolves them from the base URL's host root and drops any path the
 * base URL has.
 */
public interface WeChatApiService {

    /**
     * 清理请求
     */
    @POST("/card/invoice/clearoutinvoice?access_token={accessToken}")
    Call<BaseResponse> clearOutInvoice(@Path("accessToken") String accessTokeen, ClearOutInvoiceRequest clearOutInvoiceRequest);

    /**
     * 获取授权
     */
    @POST("/card/invoice/getauthdata?access_token={accessToken}")
    Call<GetAuthDataResponse> getAuthData(@Path("accessToken") String accessTokeen, GetAuthDataRequest getAuthDataRequest);

    /**
     * All setbizattr entries share one endpoint, and only the action query value picks the
     * operation, so check it whenever an entry is copied. These get calls send no request body.
     */
    @POST("/card/invoice/setbizattr?action=get_auth_field&access_token={accessToken}")
    Call<GetAuthFieldResponse> getAuthField(@Path("accessToken") String accessTokeen);

    @POST("/card/invoice/getauthurl?access_token={accessToken}")
    Call<GetAuthUrlResponse> getAuthUrl(@Path("accessToken") String accessToken, GetAuthUrlRequest getAuthUrlRequest);

    @POST("/card/invoice/setbizattr?action=get_contact&access_token={accessToken}")
    Call<ContactResponse> getContact(@Path("accessToken") String accessToken);

    @POST("/card/invoice/setbizattr?action=get_pay_mch&access_token={accessToken}")
    Call<GetPayMchResponse> getPayMch(@Path("accessToken") String accessToken);

    /**
     * This is the only GET call here. Its second argument fills the type query value, whatever the
     * parameter is named.
     */
    @GET("/cgi-bin/ticket/getticket?access_token={accessToken}&type={wxCard}")
    Call<GetTicketResponse> getTicket(@Path("accessToken") String accessToken, @Path("wxCard") String sdk_ticket);

    /**
     * Returns only a BaseResponse. The body wraps InvoiceInfo in the same shape that
     * clearOutInvoice uses.
     */
    @POST("/card/invoice/makeoutinvoice?access_token={accessToken}")
    Call<BaseResponse> makeOutInvoice(@Path("accessToken") String accessToken, MakeOutInvoiceRequest makeOutInvoiceRequest);

    @POST("/card/invoice/queryinvoceinfo?access_token={accessToken}")
    Call<QueryInvoceInfoResponse> queryInvoceInfo(@Path("accessToken") String accessToken, QueryInvoceInfoRequest queryInvoceInfoRequest);

    @POST("/card/invoice/rejectinsert?access_token={accessToken}")
    Call<BaseResponse> rejectInsert(@Path("accessToken") String accessToken, RejectInsertRequest rejectInsertRequest);

    @POST("/card/invoice/setbizattr?action=get_auth_field&access_token={accessToken}")
    Call<BaseResponse> setAuthField(@Path("accessToken") String accessToken, SetAuthFieldRequest setAuthFieldRequest);

    /**
     * Sends the Contact object itself as the body, with no wrapper request class.
     */
    @POST("/card/invoice/setbizattr?action=set_contact&access_token={accessToken}")
    Call<BaseResponse> setContact(@Path("accessToken") String accessToken, Contact contact);

    @POST("/card/invoice/setbizattr?action=get_pay_mch&access_token={accessToken}")
    Call<BaseResponse> setPayMch(@Path("accessToken") String accessToken, SetPayMchRequest setPayMchRequest);


}
