package com.hp.chinastoreapp.net.api.wechat.response;

/**
 * The type Get pay mch response.
 */
public class GetPayMchResponse extends BaseResponse {
    private PayMchInfo paymch_info;

    /**
     * Gets paymch info.
     *
     * @return the paymch info
     */
    public PayMchInfo getPaymch_info() {
        return this.paymch_info;
    }

    /**
     * Sets paymch info.
     *
     * @param paymch_info the paymch info
     */
    public void setPaymch_info(PayMchInfo paymch_info) {
        this.paymch_info = paymch_info;
    }
}
