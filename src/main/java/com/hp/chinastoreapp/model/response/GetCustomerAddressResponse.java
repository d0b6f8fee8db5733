/*
 * Extends BaseModel and maps the data key onto GetCustomerAddressData, which in turn holds the
 * address list; SerializedName bridges the field name mData and the key.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.net.api.BaseModel;

import com.google.gson.annotations.SerializedName;

public class GetCustomerAddressResponse extends BaseModel {

    @SerializedName("data")
    private GetCustomerAddressData mData;

    public GetCustomerAddressData getData() {
        return mData;
    }

    public void setData(GetCustomerAddressData data) {
        this.mData = data;
    }

}
