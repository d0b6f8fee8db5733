/*
 * Carries one order entry from a MyOrderHistoryResponse, set by the constructor and returned by
 * its getter, with no setter to replace it.
 */
package com.hp.chinastoreapp.ui.order.event;

import com.hp.chinastoreapp.model.response.MyOrderHistoryResponse;

public class OrderItemCancelOrderClick {

    private MyOrderHistoryResponse.DataBean.OrderBean order;

    public OrderItemCancelOrderClick(MyOrderHistoryResponse.DataBean.OrderBean order) {
        this.order = order;
    }

    public MyOrderHistoryResponse.DataBean.OrderBean getOrder() {
        return order;
    }
}
