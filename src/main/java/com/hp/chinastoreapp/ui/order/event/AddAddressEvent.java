/*
 * Carries one ShippingAddress, set once in the constructor and read back through its getter; no
 * setter replaces it.
 */
package com.hp.chinastoreapp.ui.order.event;

import com.hp.chinastoreapp.model.ShippingAddress;

public class AddAddressEvent {
    public AddAddressEvent(ShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
    private ShippingAddress shippingAddress;

    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }
}
