/*
 * Has the same shape as CouponSelectedEvent, a CouponItem plus an int position fixed in the
 * constructor, but as a separate class it is told apart by type wherever instances are matched on
 * class.
 */
package com.hp.chinastoreapp.ui.order.event;

import com.hp.chinastoreapp.model.CouponItem;

public class CouponSelectedEvent2 {

    private CouponItem couponItem;
    private int position;

    public CouponSelectedEvent2(CouponItem couponItem, int position) {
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
