/*
 * Extends BaseModel with a data field of type CartEddList, exposed through a plain getter and
 * setter.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.CartEddList;
import com.hp.chinastoreapp.net.api.BaseModel;

public class CartEddResponse extends BaseModel {

    private CartEddList data;

    public CartEddList getData() {
        return data;
    }

    public void setData(CartEddList data) {
        this.data = data;
    }
}
