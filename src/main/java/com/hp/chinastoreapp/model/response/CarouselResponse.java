/*
 * Extends BaseModel with a CouponData payload under data; toString prints only that payload, not
 * the inherited BaseModel fields.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.CouponData;
import com.hp.chinastoreapp.net.api.BaseModel;

public class CarouselResponse extends BaseModel {
    private CouponData data;

    public CouponData getData() {
        return data;
    }

    public void setData(CouponData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CarouselResponse{" +
                "data=" + data +
                '}';
    }
}
