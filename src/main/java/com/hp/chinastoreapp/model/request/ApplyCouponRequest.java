/*
 * Pairs a coupon code with a cart identifier, the two keys listed in the comment below, through
 * plain getters and setters; either field stays null until set.
 */
package com.hp.chinastoreapp.model.request;

public class ApplyCouponRequest {

    /**
     * masked_id :
     * coupon_code :
     */

    private String coupon_code;
    private String masked_id;

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getMasked_id() {
        return masked_id;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setMasked_id(String masked_id) {
        this.masked_id = masked_id;
    }
}
