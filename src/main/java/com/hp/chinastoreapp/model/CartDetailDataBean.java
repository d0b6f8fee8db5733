/*
 * Wraps a cart-details object with a success flag. The flag defaults to false and the details stay
 * null until set.
 */
package com.hp.chinastoreapp.model;

public class CartDetailDataBean {

    private CartDetail cart_details;
    private boolean success;

    public CartDetail getCart_details() {
        return cart_details;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCart_details(CartDetail cart_details) {
        this.cart_details = cart_details;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
