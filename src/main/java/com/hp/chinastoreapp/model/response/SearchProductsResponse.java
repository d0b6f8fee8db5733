/*
 * Extends BaseModel with one SearchProductsList payload in data, read and replaced through plain
 * accessors, null until set.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.SearchProductsList;
import com.hp.chinastoreapp.net.api.BaseModel;

public class SearchProductsResponse extends BaseModel {
    private SearchProductsList data;

    public SearchProductsList getData() {
        return data;
    }

    public void setData(SearchProductsList data) {
        this.data = data;
    }
}
