/*
 * Wraps a list of OrderTracking entries; the list is null until setList is called.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class OrderTrackingList {

    private List<OrderTracking> list;

    public List<OrderTracking> getList() {
        return list;
    }

    public void setList(List<OrderTracking> list) {
        this.list = list;
    }
}
