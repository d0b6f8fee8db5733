/*
 * Extends BaseModel with a list of PrivateTransmit entries in data; getData returns null until the
 * list is set.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.net.api.BaseModel;

import java.util.List;

public class PrivateTransmitResponse extends BaseModel {
    private List<PrivateTransmit> data;

    public List<PrivateTransmit> getData() {
        return data;
    }

    public void setData(List<PrivateTransmit> data) {
        this.data = data;
    }
}
