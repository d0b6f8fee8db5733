/*
 * Holds cart totals: coupon code, deposit, discount, grand total, shipping, subtotal and the cart
 * items. Two getters differ from the rest by returning absolute values. Discount and shipping
 * therefore always read as non-negative whatever sign was stored, while every other field is
 * returned exactly as set.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class TotalInformationBean {
    private String coupon_code;
    private float deposit;
    private float discount_amount;
    private float grand_total;
    private List<CartItem> items;
    private float shipping_amount;
    private float subtotal;

    public String getCoupon_code() {
        return coupon_code;
    }

    public float getDeposit() {
        return deposit;
    }

    public float getDiscount_amount() {
        // Returns the magnitude: a stored -15.5 reads as 15.5 and 15.5 stays 15.5, so the sign
        // given to setDiscount_amount is lost on reading. A NaN stays NaN.
        return Math.abs(discount_amount);
    }

    public float getGrand_total() {
        return grand_total;
    }

    public List<CartItem> getItems() {
        return items;
    }

    public float getShipping_amount() {
        // Also drops the sign, so -10 and 10 both read as 10; grand_total and subtotal keep
        // whatever sign they were given.
        return Math.abs(shipping_amount)  ;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public void setDiscount_amount(float discount_amount) {
        this.discount_amount = discount_amount;
    }

    public void setGrand_total(float grand_total) {
        this.grand_total = grand_total;
    }

    public void setItems(List<CartItem> items) {
        this.items = items;
    }

    public void setShipping_amount(float shipping_amount) {
        this.shipping_amount = shipping_amount;
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
    }
}
