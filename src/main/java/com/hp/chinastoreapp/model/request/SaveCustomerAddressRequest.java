/*
 * Describes an address save: an optional address id, the address details and a default flag, whose
 * JSON keys Gson takes from the SerializedName annotations rather than from the field names.
 */
package com.hp.chinastoreapp.model.request;

import com.hp.chinastoreapp.model.ShippingAddress;

import com.google.gson.annotations.SerializedName;

public class SaveCustomerAddressRequest {

    /**
     * Boxed Integer, so it can be left null, which Gson leaves out of its output by default; a
     * primitive would always be written, as 0.
     */
    @SerializedName("address_id")
    private Integer mAddressId;

    @SerializedName("address_info")
    private ShippingAddress mAddressInfo;

    /**
     * Primitive boolean, so it is always written, as false unless setDefault(true) is called.
     */
    @SerializedName("is_default")
    private boolean isDefault;

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        this.isDefault = aDefault;
    }

    public Integer getAddressId() {
        return mAddressId;
    }

    public void setAddressId(Integer addressId) {
        this.mAddressId = addressId;
    }

    public ShippingAddress getAddressInfo() {
        return mAddressInfo;
    }

    public void setAddressInfo(ShippingAddress addressInfo) {
        this.mAddressInfo = addressInfo;
    }

}
