/*
 * Wraps a PreOrderInfo as the data field of the BaseModel envelope; getData returns null until one
 * is stored.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.PreOrderInfo;
import com.hp.chinastoreapp.net.api.BaseModel;

public class PreOrderInfResponse extends BaseModel {
    private PreOrderInfo data;

    public PreOrderInfo getData() {
        return data;
    }

    public void setData(PreOrderInfo data) {
        this.data = data;
    }
}
