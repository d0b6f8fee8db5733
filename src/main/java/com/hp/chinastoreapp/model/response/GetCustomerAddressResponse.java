package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.net.api.BaseModel;

import y5.c_2;

public class GetCustomerAddressResponse extends BaseModel {

    /**
     * Addresses are reached through getData().getAddressList(), and either step may return null.
     */
    @c_2("data")
    private GetCustomerAddressData mData;

    public GetCustomerAddressData getData() {
        return mData;
    }

    public void setData(GetCustomerAddressData data) {
        this.mData = data;
    }

}
