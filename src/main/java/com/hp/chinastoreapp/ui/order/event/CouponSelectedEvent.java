/*
 * Holds a CouponItem together with an int position, set once by the constructor and read through
 * getters; nothing rejects a null coupon or any position value.
 */
package com.hp.chinastoreapp.ui.order.event;

import com.hp.chinastoreapp.model.CouponItem;

public class CouponSelectedEvent {

    private CouponItem couponItem;
    private int position;

    public CouponSelectedEvent(CouponItem couponItem, int position) {
        this.couponItem = couponItem;
        this.position = position;
    }

    public CouponItem getCouponItem() {
        return couponItem;
    }

    public int getPosition() {
        return position;
    }
}
