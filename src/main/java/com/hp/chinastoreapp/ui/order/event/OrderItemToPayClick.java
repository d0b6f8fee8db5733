/*
 * Carries an order entry plus an int form; the one-argument constructor leaves form at Java's
 * default 0, and setForm can change it later, while the order stays fixed after construction.
 */
package com.hp.chinastoreapp.ui.order.event;

import com.hp.chinastoreapp.model.response.MyOrderHistoryResponse;

public class OrderItemToPayClick {

    private MyOrderHistoryResponse.DataBean.OrderBean order;
    private int form;

    public OrderItemToPayClick(MyOrderHistoryResponse.DataBean.OrderBean order) {
        this.order = order;
    }

    public OrderItemToPayClick(int form,MyOrderHistoryResponse.DataBean.OrderBean order) {
        this.form = form;
        this.order = order;
    }

    public int getForm() {
        return form;
    }

    public MyOrderHistoryResponse.DataBean.OrderBean getOrder() {
        return order;
    }

    public void setForm(int form) {
        this.form = form;
    }
}
