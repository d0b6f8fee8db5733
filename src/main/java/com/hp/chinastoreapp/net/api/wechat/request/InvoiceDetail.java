/*
 * Mutable bean of ten String fields with plain getters and setters. Every value is held as text,
 * so the caller formats any numeric value itself, and nothing is parsed or checked here.
 */
package com.hp.chinastoreapp.net.api.wechat.request;

public class InvoiceDetail {

    private String dw;

    private String fphxz;

    private String ggxh;

    private String se;

    private String sl;

    private String spbm;

    private String xmdj;

    private String xmje;

    private String xmmc;

    private String xmsl;

    /**
     * Each getter returns the stored reference unchanged, which is null if its setter was never
     * called.
     */
    public String getDw() {
        return dw;
    }

    public String getFphxz() {
        return fphxz;
    }

    public String getGgxh() {
        return ggxh;
    }

    public String getSe() {
        return se;
    }

    public String getSl() {
        return sl;
    }

    public String getSpbm() {
        return spbm;
    }

    public String getXmdj() {
        return xmdj;
    }

    public String getXmje() {
        return xmje;
    }

    public String getXmmc() {
        return xmmc;
    }

    public String getXmsl() {
        return xmsl;
    }

    /**
     * Each setter stores the value exactly as given, with no trimming, validation or null check,
     * so an empty or malformed string passes through to the request.
     */
    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setFphxz(String fphxz) {
        this.fphxz = fphxz;
    }

    public void setGgxh(String ggxh) {
        this.ggxh = ggxh;
    }

    public void setSe(String se) {
        this.se = se;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public void setSpbm(String spbm) {
        this.spbm = spbm;
    }

    public void setXmdj(String xmdj) {
        this.xmdj = xmdj;
    }

    public void setXmje(String xmje) {
        this.xmje = xmje;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public void setXmsl(String xmsl) {
        this.xmsl = xmsl;
    }
}
