/*
 * Extends BaseModel with a data field holding the add-to-cart result, exposed through a plain
 * getter and setter.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.AddProductToCart;
import com.hp.chinastoreapp.net.api.BaseModel;

public class AddProductToCartResponse extends BaseModel {
    private AddProductToCart data;

    public AddProductToCart getData() {
        return data;
    }

    public void setData(AddProductToCart data) {
        this.data = data;
    }

}
