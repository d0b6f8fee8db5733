/*
 * Holds a single float shipping fee, 0 until set, with no rounding or range check.
 */
package com.hp.chinastoreapp.model;

public class PreOrderShipping {

    private float shipping_fee;

    public float getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(float shipping_fee) {
        this.shipping_fee = shipping_fee;
    }
}
