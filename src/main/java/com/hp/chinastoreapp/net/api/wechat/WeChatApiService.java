/*
 * Declares the Retrofit calls the app makes to WeChat's invoice endpoints under /card/invoice and
 * to the ticket endpoint under /cgi-bin. Each method returns a Call that sends nothing until it is
 * executed or enqueued. A Call runs only once, so clone it to send the same request again. Six of
 * the calls share the setbizattr path and differ only in the action query value fixed in their
 * annotation, which Retrofit keeps alongside the access_token value it adds. The request beans
 * travel as the body through whatever converter the Retrofit instance is built with.
 */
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call puts the access token into the URL as the access_token query value. The paths
 * start with "/", so Retrofit resolves them from the base URL's host root and drops any path the
 * base URL has.
 */
public interface WeChatApiService {

    /**
     * 清理请求
     */
    @POST("/card/invoice/clearoutinvoice")
    Call<BaseResponse> clearOutInvoice(@Query("access_token") String accessTokeen, @Body ClearOutInvoiceRequest clearOutInvoiceRequest);

    /**
     * 获取授权
     */
    @POST("/card/invoice/getauthdata")
    Call<GetAuthDataResponse> getAuthData(@Query("access_token") String accessTokeen, @Body GetAuthDataRequest getAuthDataRequest);

    @POST("/card/invoice/setbizattr?action=get_auth_field")
    Call<GetAuthFieldResponse> getAuthField(@Query("access_token") String accessTokeen);

    @POST("/card/invoice/getauthurl")
    Call<GetAuthUrlResponse> getAuthUrl(@Query("access_token") String accessToken, @Body GetAuthUrlRequest getAuthUrlRequest);

    @POST("/card/invoice/setbizattr?action=get_contact")
    Call<ContactResponse> getContact(@Query("access_token") String accessToken);

    @POST("/card/invoice/setbizattr?action=get_pay_mch")
    Call<GetPayMchResponse> getPayMch(@Query("access_token") String accessToken);

    /**
     * This is the one GET call and is sent without a body; its second argument becomes the type
     * query value.
     */
    @GET("/cgi-bin/ticket/getticket")
    Call<GetTicketResponse> getTicket(@Query("access_token") String accessToken, @Query("type") String sdk_ticket);

    /**
     * Takes the same body shape as clearOutInvoice, an InvoiceInfo wrapped in the invoiceinfo
     * field.
     */
    @POST("/card/invoice/makeoutinvoice")
    Call<BaseResponse> makeOutInvoice(@Query("access_token") String accessToken, @Body MakeOutInvoiceRequest makeOutInvoiceRequest);

    @POST("/card/invoice/queryinvoceinfo")
    Call<QueryInvoceInfoResponse> queryInvoceInfo(@Query("access_token") String accessToken, @Body QueryInvoceInfoRequest queryInvoceInfoRequest);

    @POST("/card/invoice/rejectinsert")
    Call<BaseResponse> rejectInsert(@Query("access_token") String accessToken, @Body RejectInsertRequest rejectInsertRequest);

    /**
     * SetAuthFieldRequest declares no fields, so this body carries no values taken from that
     * object.
     */
    @POST("/card/invoice/setbizattr?action=set_auth_field")
    Call<BaseResponse> setAuthField(@Query("access_token") String accessToken, @Body SetAuthFieldRequest setAuthFieldRequest);

    /**
     * Sends a Contact, a type from the response package, as the body; getContact returns a
     * ContactResponse instead.
     */
    @POST("/card/invoice/setbizattr?action=set_contact")
    Call<BaseResponse> setContact(@Query("access_token") String accessToken, @Body Contact contact);

    @POST("/card/invoice/setbizattr?action=set_pay_mch")
    Call<BaseResponse> setPayMch(@Query("access_token") String accessToken, @Body SetPayMchRequest setPayMchRequest);


}
