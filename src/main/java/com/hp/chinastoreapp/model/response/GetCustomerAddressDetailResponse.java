/*
 * Extends BaseModel with a data key whose value is a GetCustomerAddressDetailData, so a detail
 * response nests its address one level below data.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.net.api.BaseModel;

import com.google.gson.annotations.SerializedName;

public class GetCustomerAddressDetailResponse extends BaseModel {

    @SerializedName("data")
    private GetCustomerAddressDetailData data;

    public GetCustomerAddressDetailData getData() {
        return data;
    }

    public void setData(GetCustomerAddressDetailData data) {
        this.data = data;
    }
}
