/*
 * Bundles an address object with a cart identifier; both are stored as passed to the setters and
 * are null until set.
 */
package com.hp.chinastoreapp.model.request;

import com.hp.chinastoreapp.model.AddressItem;

public class CartEddRequest {

    private AddressItem address;
    private String masked_id;

    public AddressItem getAddress() {
        return address;
    }

    public String getMasked_id() {
        return masked_id;
    }

    public void setAddress(AddressItem address) {
        this.address = address;
    }

    public void setMasked_id(String masked_id) {
        this.masked_id = masked_id;
    }
}
