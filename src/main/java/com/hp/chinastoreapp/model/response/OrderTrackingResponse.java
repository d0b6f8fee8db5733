/*
 * Wraps an OrderTrackingList as the data field of the BaseModel envelope; getData returns null
 * until one is stored.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.OrderTrackingList;
import com.hp.chinastoreapp.net.api.BaseModel;

public class OrderTrackingResponse extends BaseModel {
    private OrderTrackingList data;

    public OrderTrackingList getData() {
        return data;
    }

    public void setData(OrderTrackingList data) {
        this.data = data;
    }
}
