package com.hp.chinastoreapp.model;

/**
 * Payment parameters of a submitted order: the WeChat prepay fields (result_code "SUCCESS" when
 * the prepay order exists, else return_msg says why) and the Alipay order_string.
 */
public class Payparam {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String result_code;
    private String return_msg;
    private String order_string;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getResult_code() {
        return result_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public String getOrder_string() {
        return order_string;
    }
}
