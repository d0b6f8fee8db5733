/*
 * Wraps a single OrderBean from the order history response; the constructor stores it and the
 * getter returns that same reference.
 */
package com.hp.chinastoreapp.ui.order.event;

import com.hp.chinastoreapp.model.response.MyOrderHistoryResponse;

public class OrderItemClick {

    private MyOrderHistoryResponse.DataBean.OrderBean order;

    public OrderItemClick(MyOrderHistoryResponse.DataBean.OrderBean order) {
        this.order = order;
    }

    public MyOrderHistoryResponse.DataBean.OrderBean getOrder() {
        return order;
    }
}
