/*
 * Wraps a PrebookingInfo as the data field of the BaseModel envelope; getData returns null until
 * one is stored.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.PrebookingInfo;
import com.hp.chinastoreapp.net.api.BaseModel;

public class PrebookingGetResponse extends BaseModel{
    private PrebookingInfo data;

    public PrebookingInfo getData() {
        return data;
    }

    public void setData(PrebookingInfo data) {
        this.data = data;
    }
}
