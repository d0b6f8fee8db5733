/*
 * Carries the result of adding a product to a cart: a success flag plus two string ids. Each
 * getter and setter stores or returns its value unchanged.
 */
package com.hp.chinastoreapp.model;

public class AddProductToCart {
    private String masked_id;
    private String quote_id;
    /**
     * Defaults to false, so an instance never given a value reads as unsuccessful.
     */
    private boolean success;

    public String getMasked_id() {
        return this.masked_id;
    }

    public String getQuote_id() {
        return this.quote_id;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setMasked_id(String maskedId) {
        this.masked_id = maskedId;
    }

    public void setQuote_id(String quoteId) {
        this.quote_id = quoteId;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
