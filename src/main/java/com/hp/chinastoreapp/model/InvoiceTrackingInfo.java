package com.hp.chinastoreapp.model;

import y5.c_2;

/**
 * Each field carries a c_2 annotation whose snake_case key differs from the m-prefixed field name.
 * Keep those key strings when renaming fields or accessors. Every field starts null.
 */
public class InvoiceTrackingInfo {

    @c_2("invoice_carrier")
    private String mInvoiceCarrier;
    @c_2("invoice_date")
    private String mInvoiceDate;
    @c_2("invoice_no")
    private String mInvoiceNo;
    @c_2("invoice_remarks")
    private String mInvoiceRemarks;
    @c_2("invoice_tracking_no")
    private String mInvoiceTrackingNo;
    @c_2("invoice_url")
    private String mInvoiceUrl;

    public String getInvoiceCarrier() {
        return mInvoiceCarrier;
    }

    public String getInvoiceDate() {
        return mInvoiceDate;
    }

    public String getInvoiceNo() {
        return mInvoiceNo;
    }

    public String getInvoiceRemarks() {
        return mInvoiceRemarks;
    }

    public String getInvoiceTrackingNo() {
        return mInvoiceTrackingNo;
    }

    public String getInvoiceUrl() {
        return mInvoiceUrl;
    }

    public void setInvoiceCarrier(String invoiceCarrier) {
        mInvoiceCarrier = invoiceCarrier;
    }

    public void setInvoiceDate(String invoiceDate) {
        mInvoiceDate = invoiceDate;
    }

    public void setInvoiceNo(String invoiceNo) {
        mInvoiceNo = invoiceNo;
    }

    public void setInvoiceRemarks(String invoiceRemarks) {
        mInvoiceRemarks = invoiceRemarks;
    }

    public void setInvoiceTrackingNo(String invoiceTrackingNo) {
        mInvoiceTrackingNo = invoiceTrackingNo;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        mInvoiceUrl = invoiceUrl;
    }

}
