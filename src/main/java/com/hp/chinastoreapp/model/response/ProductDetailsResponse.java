/*
 * Extends BaseModel with one Products payload in data; getData returns null until data is set.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.net.api.BaseModel;

public class ProductDetailsResponse extends BaseModel {
    private Products data;

    public Products getData() {
        return data;
    }

    public void setData(Products data) {
        this.data = data;
    }
}
