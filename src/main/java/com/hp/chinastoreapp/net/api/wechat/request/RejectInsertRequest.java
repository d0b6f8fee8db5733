/*
 * Body for WeChatApiService.rejectInsert: four String fields, reason, s_pappid, order_id and url,
 * each null until its setter runs. The s_pappid and order_id fields also appear in
 * GetAuthUrlRequest, so a caller can copy them across.
 */
package com.hp.chinastoreapp.net.api.wechat.request;

public class RejectInsertRequest {

    private String reason;

    private String s_pappid;

    private String order_id;

    private String url;

    public String getOrder_id() {
        return order_id;
    }

    public String getReason() {
        return reason;
    }

    public String getS_pappid() {
        return s_pappid;
    }

    public String getUrl() {
        return url;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setS_pappid(String s_pappid) {
        this.s_pappid = s_pappid;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
