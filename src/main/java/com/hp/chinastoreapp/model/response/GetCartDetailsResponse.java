/*
 * Extends BaseModel with a data field of type CartDetailDataBean, read and set through a plain
 * getter and setter.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.CartDetailDataBean;
import com.hp.chinastoreapp.net.api.BaseModel;

public class GetCartDetailsResponse extends BaseModel {
    private CartDetailDataBean data;

    public CartDetailDataBean getData() {
        return data;
    }

    public void setData(CartDetailDataBean data) {
        this.data = data;
    }

}
