/*
 * Body for WeChatApiService.setPayMch, wrapping one PaymchInfo in the paymch_info field, which is
 * null until set.
 */
package com.hp.chinastoreapp.net.api.wechat.request;

public class SetPayMchRequest {

    private PaymchInfo paymch_info;

    public PaymchInfo getPaymch_info() {
        return paymch_info;
    }

    public void setPaymch_info(PaymchInfo paymch_info) {
        this.paymch_info = paymch_info;
    }
}
