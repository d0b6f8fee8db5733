package com.hp.chinastoreapp.net.api.wechat.response;

/**
 * The errcode / errmsg envelope that every WeChat card API answer carries.
 */
public class BaseResponse {
    private Integer errcode;
    private String errmsg;

    public Integer getErrcode() {
        return this.errcode;
    }

    public String getErrmsg() {
        return this.errmsg;
    }
}
