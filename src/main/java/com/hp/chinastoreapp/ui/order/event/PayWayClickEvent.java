/*
 * Carries one payment-way String, set in the constructor and never changed afterwards.
 */
package com.hp.chinastoreapp.ui.order.event;

public class PayWayClickEvent {
    private String payWay;

    public PayWayClickEvent(String payWay) {
        this.payWay = payWay;
    }

    public String getPayWay() {
        return payWay;
    }
}
