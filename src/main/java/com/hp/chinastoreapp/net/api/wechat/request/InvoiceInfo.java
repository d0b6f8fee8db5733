package com.hp.chinastoreapp.net.api.wechat.request;

/**
 * The invoiceinfo object of MakeOutInvoiceRequest and ClearOutInvoiceRequest.
 */
public class InvoiceInfo {
}
