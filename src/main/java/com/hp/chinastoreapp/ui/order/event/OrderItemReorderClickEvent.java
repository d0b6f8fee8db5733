/*
 * Carries one OrderBean from the order history response, fixed at construction and read through
 * its getter, with no setter to change it.
 */
package com.hp.chinastoreapp.ui.order.event;

import com.hp.chinastoreapp.model.response.MyOrderHistoryResponse;

public class OrderItemReorderClickEvent {

    private MyOrderHistoryResponse.DataBean.OrderBean order;

    public OrderItemReorderClickEvent(MyOrderHistoryResponse.DataBean.OrderBean order) {
        this.order = order;
    }

    public MyOrderHistoryResponse.DataBean.OrderBean getOrder() {
        return order;
    }
}
