/*
 * Extends BaseModel with one ProductList payload in data; getData returns null until data is set.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.ProductList;
import com.hp.chinastoreapp.net.api.BaseModel;

public class ProductListResponse extends BaseModel {
    private ProductList data;

    public ProductList getData() {
        return data;
    }

    public void setData(ProductList data) {
        this.data = data;
    }
}
