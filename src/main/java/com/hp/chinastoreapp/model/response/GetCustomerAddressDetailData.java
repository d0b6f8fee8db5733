/*
 * Adds one address under address_info to the code, message and data fields it inherits from
 * CommonResponse, so parsing fills all four from the same JSON object.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.ShippingAddress;

import com.google.gson.annotations.SerializedName;

public class GetCustomerAddressDetailData extends CommonResponse {

    @SerializedName("address_info")
    private ShippingAddress mAddressInfo;

    public ShippingAddress getAddressInfo() {
        return mAddressInfo;
    }

    public void setAddressInfo(ShippingAddress addressInfo) {
        this.mAddressInfo = addressInfo;
    }

}
