/*
 * Pairs a QuoteInfo with a success flag; an unfilled instance reads as false with a null
 * quote_info.
 */
package com.hp.chinastoreapp.model;

public class QuoteDetailDataBean {

    private QuoteInfo quote_info;
    private boolean success;

    public QuoteInfo getQuote_info() {
        return quote_info;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setQuote_info(QuoteInfo quote_info) {
        this.quote_info = quote_info;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


}
