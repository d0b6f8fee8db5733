/*
 * Holds a coupon code and a rule identifier, both strings, matching the two keys in the comment
 * below; either stays null when not set.
 */
package com.hp.chinastoreapp.model.request;

public class CouponGainRequest {

    /**
     * coupon_code :
     * rule_id :
     */

    private String coupon_code;
    private String rule_id;

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getRule_id() {
        return rule_id;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }
}
