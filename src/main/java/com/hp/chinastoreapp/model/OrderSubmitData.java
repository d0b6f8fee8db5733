/*
 * Bundles a string order id, a Payparam and a success flag, each held through plain accessors.
 */
package com.hp.chinastoreapp.model;

public class OrderSubmitData {
    private String order_id;
    private Payparam pay_param;
    /**
     * Starts false, and pay_param starts null, so an unfilled instance reads as unsuccessful with
     * no pay parameters.
     */
    private boolean success;

    public String getOrder_id() {
        return order_id;
    }

    public Payparam getPay_param() {
        return pay_param;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_param(Payparam pay_param) {
        this.pay_param = pay_param;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
