package com.hp.chinastoreapp.net.api.wechat.response;

/**
 * The type Invoice detail.
 */
public class InvoiceDetail {
    private String fpdm;
    private String fphm;
    private String jym;
    private String kprq;
    private String pdfurl;

    /**
     * Gets fpdm.
     *
     * @return the fpdm
     */
    public String getFpdm() {
        return this.fpdm;
    }

    /**
     * Gets fphm.
     *
     * @return the fphm
     */
    public String getFphm() {
        return this.fphm;
    }

    /**
     * Gets jym.
     *
     * @return the jym
     */
    public String getJym() {
        return this.jym;
    }

    /**
     * Gets kprq.
     *
     * @return the kprq
     */
    public String getKprq() {
        return this.kprq;
    }

    /**
     * Gets pdfurl.
     *
     * @return the pdfurl
     */
    public String getPdfurl() {
        return this.pdfurl;
    }

    /**
     * Sets fpdm.
     *
     * @param fpdm the fpdm
     */
    public void setFpdm(String fpdm) {
        this.fpdm = fpdm;
    }

    /**
     * Sets fphm.
     *
     * @param fphm the fphm
     */
    public void setFphm(String fphm) {
        this.fphm = fphm;
    }

    /**
     * Sets jym.
     *
     * @param jym the jym
     */
    public void setJym(String jym) {
        this.jym = jym;
    }

    /**
     * Sets kprq.
     *
     * @param kprq the kprq
     */
    public void setKprq(String kprq) {
        this.kprq = kprq;
    }

    /**
     * Sets pdfurl.
     *
     * @param pdfurl the pdfurl
     */
    public void setPdfurl(String pdfurl) {
        this.pdfurl = pdfurl;
    }
}
