/*
 * Holds one quote's amounts, its invoice and its cart items as plain fields. Each field is read
 * and written only through its own getter and setter, with no checks or derived values. Money
 * amounts are float, so they carry float rounding. Any amount never set reads as 0.0, while
 * invoice, items and quote_id read as null.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class QuoteInfo {
    private float deposit;
    private float discount_amount;
    private float inflated_amount;
    private InvoiceBean invoice;
    /**
     * The setter stores the given list itself and the getter hands back that same object, so a
     * caller who edits the returned list changes this quote's items.
     */
    private List<QuoteCartItem> items;
    private float product_total_suggested_retail_price;
    private String quote_id;
    private float shipping_amount;
    /**
     * Stored as given: nothing here checks it against deposit, discount or shipping, so whoever
     * sets the amounts must keep them consistent.
     */
    private float total_balance;

    public float getDeposit() {
        return deposit;
    }

    public float getDiscount_amount() {
        return discount_amount;
    }

    public float getInflated_amount() {
        return inflated_amount;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public List<QuoteCartItem> getItems() {
        return items;
    }

    public float getProduct_total_suggested_retail_price() {
        return product_total_suggested_retail_price;
    }

    public String getQuote_id() {
        return quote_id;
    }

    public float getShipping_amount() {
        return shipping_amount;
    }

    public float getTotal_balance() {
        return total_balance;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public void setDiscount_amount(float discount_amount) {
        this.discount_amount = discount_amount;
    }

    public void setInflated_amount(float inflated_amount) {
        this.inflated_amount = inflated_amount;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    public void setItems(List<QuoteCartItem> items) {
        this.items = items;
    }

    public void setProduct_total_suggested_retail_price(float product_total_suggested_retail_price) {
        this.product_total_suggested_retail_price = product_total_suggested_retail_price;
    }

    public void setQuote_id(String quote_id) {
        this.quote_id = quote_id;
    }

    public void setShipping_amount(float shipping_amount) {
        this.shipping_amount = shipping_amount;
    }

    public void setTotal_balance(float total_balance) {
        this.total_balance = total_balance;
    }

}
