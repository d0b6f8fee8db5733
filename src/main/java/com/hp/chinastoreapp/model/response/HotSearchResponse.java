/*
 * Wraps a HotSearchList as the data field of the BaseModel envelope; getData returns null until
 * one is stored.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.HotSearchList;
import com.hp.chinastoreapp.net.api.BaseModel;

public class HotSearchResponse extends BaseModel {

    private HotSearchList data;


    public HotSearchList getData() {
        return data;
    }

    public void setData(HotSearchList data) {
        this.data = data;
    }
}
