/*
 * Holds one pre-booking record: contact fields, ids, status, quantity and SKU as strings, plus a
 * full Products object, all through plain accessors. It also carries a countdown timer from the
 * ui.order.weight package, which ties this model to that package. Under Gson's default modifier
 * rules the transient keyword excludes the timer even though it has @Expose.
 */
package com.hp.chinastoreapp.model;

import com.hp.chinastoreapp.ui.order.weight.RefreshCountDownTimerForBusiness;

import com.google.gson.annotations.Expose;

public class Prebooking {

    /**
     * A raw string with no parsing here, so ordering records by booking time needs parsing first.
     */
    private String booked_at;
    private String contact_email;
    private String contact_name;
    private String contact_phone;
    private String customer_id;
    private String history_id;
    /**
     * Holds a whole Products object rather than an id, and the getter returns that same object, so
     * changes made through it show up in this record.
     */
    private Products product_detail;
    /**
     * The quantity is a String, not a number, so arithmetic or comparison needs parsing first, and
     * a missing or non-numeric value has to be handled there.
     */
    private String qty;
    private String sku;
    private String status;
    private String store_id;
    private String website_id;

    /**
     * Public and kept out of JSON (transient), unlike the private fields. It has no getter or setter, so it
     * is read and written directly.
     */
    @Expose
    public transient RefreshCountDownTimerForBusiness countDownTimerForBusiness;

    public String getBooked_at() {
        return booked_at;
    }

    public String getContact_email() {
        return contact_email;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getHistory_id() {
        return history_id;
    }

    public Products getProduct_detail() {
        return product_detail;
    }

    public String getQty() {
        return qty;
    }

    public String getSku() {
        return sku;
    }

    public String getStatus() {
        return status;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getWebsite_id() {
        return website_id;
    }

    public void setBooked_at(String booked_at) {
        this.booked_at = booked_at;
    }

    public void setContact_email(String contact_email) {
        this.contact_email = contact_email;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setHistory_id(String history_id) {
        this.history_id = history_id;
    }

    public void setProduct_detail(Products product_detail) {
        this.product_detail = product_detail;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setWebsite_id(String website_id) {
        this.website_id = website_id;
    }

}
