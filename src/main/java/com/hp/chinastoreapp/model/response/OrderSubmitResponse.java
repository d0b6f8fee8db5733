/*
 * Wraps an OrderSubmitData as the data field of the BaseModel envelope; getData returns null until
 * one is stored.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.OrderSubmitData;
import com.hp.chinastoreapp.net.api.BaseModel;

public class OrderSubmitResponse extends BaseModel {

    private OrderSubmitData data;

    public OrderSubmitData getData() {
        return data;
    }

    public void setData(OrderSubmitData data) {
        this.data = data;
    }
}
