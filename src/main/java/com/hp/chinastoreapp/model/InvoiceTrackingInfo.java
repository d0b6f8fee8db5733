/*
 * Carries six string values about an invoice, each mapped by Gson to a fixed snake_case JSON key
 * and exposed through a getter and setter that store or return the value unchanged.
 */
package com.hp.chinastoreapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Each field carries a SerializedName annotation whose snake_case key differs from the m-prefixed field name.
 * Keep those key strings when renaming fields or accessors. Every field starts null.
 */
public class InvoiceTrackingInfo {

    @SerializedName("invoice_carrier")
    private String mInvoiceCarrier;
    /**
     * The date is kept as raw text; nothing here parses or checks its format, so code that
     * compares or sorts dates must parse it first.
     */
    @SerializedName("invoice_date")
    private String mInvoiceDate;
    @SerializedName("invoice_no")
    private String mInvoiceNo;
    @SerializedName("invoice_remarks")
    private String mInvoiceRemarks;
    /**
     * Held apart from mInvoiceNo; the class never links or compares the two numbers.
     */
    @SerializedName("invoice_tracking_no")
    private String mInvoiceTrackingNo;
    /**
     * Stored as given, with no validation, and left null when the JSON has no such key.
     */
    @SerializedName("invoice_url")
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
