/*
 * Extends BaseModel with a single PrebookingInfo payload in data, read and replaced through plain
 * accessors.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.PrebookingInfo;
import com.hp.chinastoreapp.net.api.BaseModel;

public class PrebookingInfoResponse extends BaseModel {
    private PrebookingInfo data;

    public PrebookingInfo getData() {
        return data;
    }

    public void setData(PrebookingInfo data) {
        this.data = data;
    }
}
