/*
 * Body for WeChatApiService.clearOutInvoice, wrapping one InvoiceInfo; MakeOutInvoiceRequest has
 * the same shape.
 */
package com.hp.chinastoreapp.net.api.wechat.request;

public class ClearOutInvoiceRequest {
    private InvoiceInfo invoiceinfo;

    public InvoiceInfo getInvoiceinfo() {
        return invoiceinfo;
    }

    public void setInvoiceinfo(InvoiceInfo invoiceinfo) {
        this.invoiceinfo = invoiceinfo;
    }
}
