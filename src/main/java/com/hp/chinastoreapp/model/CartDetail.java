/*
 * Holds a cart's details: its items and item count, coupons and applied coupon code, money totals
 * as floats, invoice, shipping address and payment method. Most getters return the stored value.
 * The discount and shipping amount getters instead return its absolute value, so a negative stored
 * value reads as positive.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class CartDetail {

    private String coupon_code;
    private List<CouponItem> coupons;
    /**
     * Stored with whatever sign was set; only getDiscount_amount strips the sign.
     */
    private float discount_amount;
    private float grand_total;
    private InvoiceBean invoice;
    private String isr_id;
    private List<CartItem> items;
    /**
     * Item quantity is a separate int and is not derived from the items list here.
     */
    private int items_qty;
    private String payment_method;
    private ShippingAddress shipping_address;
    private float shipping_amount;
    private float shipping_discount_amount;
    private float subtotal;


    public String getCoupon_code() {
        return coupon_code;
    }

    public List<CouponItem> getCoupons() {
        return coupons;
    }

    /**
     * Returns the magnitude, e.g. a stored -20.5 reads as 20.5, so through this getter callers
     * can't tell a negative discount from a positive one.
     */
    public float getDiscount_amount() {
        return Math.abs(this.discount_amount);
    }

    public float getGrand_total() {
        return grand_total;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public String getIsr_id() {
        return isr_id;
    }

    public List<CartItem> getItems() {
        return items;
    }

    public int getItems_qty() {
        return items_qty;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public ShippingAddress getShipping_address() {
        return shipping_address;
    }

    /**
     * Also returns the magnitude, e.g. -10 reads as 10; getShipping_discount_amount, by contrast,
     * keeps the sign.
     */
    public float getShipping_amount() {
        return Math.abs(shipping_amount);
    }

    public float getShipping_discount_amount() {
        return shipping_discount_amount;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setCoupons(List<CouponItem> coupons) {
        this.coupons = coupons;
    }

    /**
     * Stores the value with its sign; the sign is dropped only when it is read back through the
     * getter.
     */
    public void setDiscount_amount(float discount_amount) {
        this.discount_amount = discount_amount;
    }

    public void setGrand_total(float grand_total) {
        this.grand_total = grand_total;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    public void setIsr_id(String isr_id) {
        this.isr_id = isr_id;
    }

    public void setItems(List<CartItem> items) {
        this.items = items;
    }

    public void setItems_qty(int items_qty) {
        this.items_qty = items_qty;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public void setShipping_address(ShippingAddress shipping_address) {
        this.shipping_address = shipping_address;
    }

    public void setShipping_amount(float shipping_amount) {
        this.shipping_amount = shipping_amount;
    }

    public void setShipping_discount_amount(float shipping_discount_amount) {
        this.shipping_discount_amount = shipping_discount_amount;
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
    }
}
