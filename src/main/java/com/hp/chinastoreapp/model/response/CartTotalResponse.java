package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.CartDetail;
import com.hp.chinastoreapp.net.api.BaseModel;

/**
 * Response envelope whose data holds the cart totals (items_qty); null until set.
 */
public class CartTotalResponse extends BaseModel {

    private CartDetail data;

    public CartDetail getData() {
        return data;
    }
}
