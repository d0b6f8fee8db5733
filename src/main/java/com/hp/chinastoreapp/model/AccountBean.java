/*
 * Holds an account summary: a list of coupon items and an order count object. Both stay null until
 * set, and each getter returns the stored reference as it is.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class AccountBean {
    private List<CouponItem> coupons;
    private OrderCountBean order_count;

    public List<CouponItem> getCoupons() {
        return coupons;
    }

    public OrderCountBean getOrder_count() {
        return order_count;
    }

    public void setCoupons(List<CouponItem> coupons) {
        this.coupons = coupons;
    }

    public void setOrder_count(OrderCountBean order_count) {
        this.order_count = order_count;
    }

}
