package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.net.api.BaseModel;

import y5.c_2;

public class GetCustomerAddressDetailResponse extends BaseModel {

    /**
     * The address is at getData().getAddressInfo(), while getData().getData() returns a
     * CommonData.
     */
    @c_2("data")
    private GetCustomerAddressDetailData data;

    public GetCustomerAddressDetailData getData() {
        return data;
    }

    public void setData(GetCustomerAddressDetailData data) {
        this.data = data;
    }
}
