/*
 * Holds the list of saved addresses found under the address_list key; the list is null rather than
 * empty when that key is missing.
 */
package com.hp.chinastoreapp.model.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetCustomerAddressData {

    @SerializedName("address_list")
    private List<AddressListItem> mAddressList;

    public List<AddressListItem> getAddressList() {
        return mAddressList;
    }

    public void setAddressList(List<AddressListItem> addressList) {
        this.mAddressList = addressList;
    }

}
