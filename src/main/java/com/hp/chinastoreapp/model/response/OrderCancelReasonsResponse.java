/*
 * Wraps a CancelReasonList as the data field of the BaseModel envelope; getData returns null until
 * one is stored.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.CancelReasonList;
import com.hp.chinastoreapp.net.api.BaseModel;

public class OrderCancelReasonsResponse extends BaseModel {
    private CancelReasonList data;

    public CancelReasonList getData() {
        return data;
    }

    public void setData(CancelReasonList data) {
        this.data = data;
    }

}
