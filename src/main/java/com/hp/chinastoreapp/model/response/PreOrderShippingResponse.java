/*
 * Wraps a PreOrderShipping as the data field of the BaseModel envelope; getData returns null until
 * one is stored.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.PreOrderShipping;
import com.hp.chinastoreapp.net.api.BaseModel;

public class PreOrderShippingResponse extends BaseModel {
    private PreOrderShipping data;

    public PreOrderShipping getData() {
        return data;
    }

    public void setData(PreOrderShipping data) {
        this.data = data;
    }
}
