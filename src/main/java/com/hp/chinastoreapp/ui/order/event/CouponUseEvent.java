/*
 * Wraps one CouponItem, stored by the constructor and returned unchanged by its getter; no setter
 * exists.
 */
package com.hp.chinastoreapp.ui.order.event;

import com.hp.chinastoreapp.model.CouponItem;

public class CouponUseEvent {
    public CouponUseEvent(CouponItem couponItem) {
        this.couponItem = couponItem;
    }

    public CouponItem getCouponItem() {
        return couponItem;
    }

    private CouponItem couponItem;

}
