/*
 * Wraps a single OrderBean from the order history response; it is stored by the constructor and
 * returned unchanged by the getter.
 */
package com.hp.chinastoreapp.ui.order.event;

import com.hp.chinastoreapp.model.response.MyOrderHistoryResponse;

public class OrderItemDelClick {
    private MyOrderHistoryResponse.DataBean.OrderBean order;

    public OrderItemDelClick(MyOrderHistoryResponse.DataBean.OrderBean order) {
        this.order = order;
    }

    public MyOrderHistoryResponse.DataBean.OrderBean getOrder() {
        return order;
    }
}
