/*
 * Carries a shipping address, a shipping method and a payment method for a totals request, each
 * null until set.
 */
package com.hp.chinastoreapp.model.request;

import com.hp.chinastoreapp.model.ShippingAddress;

import com.google.gson.annotations.SerializedName;

public class TotalInformationRequest {

    private ShippingAddress shipping_address;


    /**
     * Only this field has a SerializedName, so Gson writes it under shipping_method; the other two
     * fall back to their field names, which already match the snake_case keys.
     */
    @SerializedName("shipping_method")
    private String shippingMethod;

    private String payment_method;

    public ShippingAddress getShipping_address() {
        return shipping_address;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setShipping_address(ShippingAddress shipping_address) {
        this.shipping_address = shipping_address;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

}
