/*
 * Nested in SetPayMchRequest as paymch_info; holds two String values, mchid and s_pappid, both
 * null until set.
 */
package com.hp.chinastoreapp.net.api.wechat.request;

public class PaymchInfo {

    private String mchid;

    private String s_pappid;

    public String getMchid() {
        return mchid;
    }

    public String getS_pappid() {
        return s_pappid;
    }

    public void setMchid(String mchid) {
        this.mchid = mchid;
    }

    public void setS_pappid(String s_pappid) {
        this.s_pappid = s_pappid;
    }
}
