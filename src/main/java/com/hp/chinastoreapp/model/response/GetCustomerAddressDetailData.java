package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.ShippingAddress;

import y5.c_2;

/**
 * Extends CommonResponse, so besides address_info it also carries code, data and message.
 */
public class GetCustomerAddressDetailData extends CommonResponse {

    @c_2("address_info")
    private ShippingAddress mAddressInfo;

    public ShippingAddress getAddressInfo() {
        return mAddressInfo;
    }

    public void setAddressInfo(ShippingAddress addressInfo) {
        this.mAddressInfo = addressInfo;
    }

}
