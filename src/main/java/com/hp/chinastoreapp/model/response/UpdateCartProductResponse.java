package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.AddProductToCart;
import com.hp.chinastoreapp.net.api.BaseModel;

/**
 * Response envelope whose data holds the update result (success); null until set.
 */
public class UpdateCartProductResponse extends BaseModel {

    private AddProductToCart data;

    public AddProductToCart getData() {
        return data;
    }
}
