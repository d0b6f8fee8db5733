package com.hp.chinastoreapp.net.api.wechat.response;

public class QueryInvoceInfoResponse {
    private String fpqqlsh;
    private InvoiceDetail invoicedetail;

    /**
     * Gets fpqqlsh.
     *
     * @return the fpqqlsh
     */
    public String getFpqqlsh() {
        return this.fpqqlsh;
    }

    /**
     * Gets invoicedetail.
     *
     * @return the invoicedetail
     */
    public InvoiceDetail getInvoicedetail() {
        return this.invoicedetail;
    }

    /**
     * Sets fpqqlsh.
     *
     * @param fpqqlsh the fpqqlsh
     */
    public void setFpqqlsh(String fpqqlsh) {
        this.fpqqlsh = fpqqlsh;
    }

    /**
     * Sets invoicedetail.
     *
     * @param invoicedetail the invoicedetail
     */
    public void setInvoicedetail(InvoiceDetail invoicedetail) {
        this.invoicedetail = invoicedetail;
    }
}
