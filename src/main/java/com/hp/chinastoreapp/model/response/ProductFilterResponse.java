/*
 * Extends BaseModel with one FilterItemList payload in data; getData returns null until data is
 * set.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.FilterItemList;
import com.hp.chinastoreapp.net.api.BaseModel;

public class ProductFilterResponse extends BaseModel {
    private FilterItemList data;

    public FilterItemList getData() {
        return data;
    }

    public void setData(FilterItemList data) {
        this.data = data;
    }
}
