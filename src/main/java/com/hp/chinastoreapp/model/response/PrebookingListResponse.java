/*
 * Extends BaseModel with a single PrebookingList payload in data; getData returns null until data
 * is set.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.PrebookingList;
import com.hp.chinastoreapp.net.api.BaseModel;

public class PrebookingListResponse extends BaseModel {
    private PrebookingList data;

    public PrebookingList getData() {
        return data;
    }

    public void setData(PrebookingList data) {
        this.data = data;
    }
}
