/*
 * Gathers the values an order submission sends: agreement ids, an invoice, a shipping address, a
 * payment method, a quote id and two further strings, all behind plain getters and setters with no
 * checks or defaults.
 */
package com.hp.chinastoreapp.model.request;

import com.hp.chinastoreapp.model.InvoiceBean;
import com.hp.chinastoreapp.model.ShippingAddress;

import java.util.List;

public class SubmitOrderRequest {

    /**
     * The setter keeps the caller's list itself, so changes made to that list after
     * setAgreement_ids show through this object.
     */
    private List<Integer> agreement_ids;
    private InvoiceBean invoice;
    /**
     * Every field is an object reference, so any field left unset stays null.
     */
    private String isr_id;
    /**
     * The payment method is a free string; nothing here limits it to a set of known values.
     */
    private String payment_method;
    private String quote_id;
    private ShippingAddress shipping_address;
    private String sku;


    public List<Integer> getAgreement_ids() {
        return agreement_ids;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public String getIsr_id() {
        return isr_id;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getQuote_id() {
        return quote_id;
    }

    public ShippingAddress getShipping_address() {
        return shipping_address;
    }

    public String getSku() {
        return sku;
    }

    public void setAgreement_ids(List<Integer> agreement_ids) {
        this.agreement_ids = agreement_ids;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    public void setIsr_id(String isr_id) {
        this.isr_id = isr_id;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public void setQuote_id(String quote_id) {
        this.quote_id = quote_id;
    }

    public void setShipping_address(ShippingAddress shipping_address) {
        this.shipping_address = shipping_address;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

}
