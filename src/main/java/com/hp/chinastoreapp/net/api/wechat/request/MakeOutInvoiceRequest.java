/*
 * Body for WeChatApiService.makeOutInvoice, wrapping one InvoiceInfo in the invoiceinfo field.
 */
package com.hp.chinastoreapp.net.api.wechat.request;

public class MakeOutInvoiceRequest {

    private InvoiceInfo invoiceinfo;

    public InvoiceInfo getInvoiceinfo() {
        return invoiceinfo;
    }

    public void setInvoiceinfo(InvoiceInfo invoiceinfo) {
        this.invoiceinfo = invoiceinfo;
    }
}
