/*
 * Holds the List of CouponItem given to the constructor and hands back that same list object, so
 * changes made to it elsewhere show through.
 */
package com.hp.chinastoreapp.ui.order.event;

import com.hp.chinastoreapp.model.CouponItem;

import java.util.List;

public class UpdateCouponsEvent {

    private List<CouponItem> couponItems;

    public UpdateCouponsEvent(List<CouponItem> couponItems) {
        this.couponItems = couponItems;
    }

    public List<CouponItem> getCouponItems() {
        return couponItems;
    }
}
