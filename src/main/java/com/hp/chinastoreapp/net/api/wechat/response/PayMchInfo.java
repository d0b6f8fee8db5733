package com.hp.chinastoreapp.net.api.wechat.response;

/**
 * The type Pay mch info.
 */
public class PayMchInfo {
    private String mchid;
    private String s_pappid;

    /**
     * Gets mchid.
     *
     * @return the mchid
     */
    public String getMchid() {
        return this.mchid;
    }

    /**
     * Gets s pappid.
     *
     * @return the s pappid
     */
    public String getS_pappid() {
        return this.s_pappid;
    }

    /**
     * Sets mchid.
     *
     * @param mchid the mchid
     */
    public void setMchid(String mchid) {
        this.mchid = mchid;
    }

    /**
     * Sets s pappid.
     *
     * @param s_pappid the s pappid
     */
    public void setS_pappid(String s_pappid) {
        this.s_pappid = s_pappid;
    }
}
