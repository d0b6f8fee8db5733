/*
 * Carries a single ShippingAddress handed to the constructor; the class has no setter, so the
 * getter always returns the reference it was given.
 */
package com.hp.chinastoreapp.ui.order.event;

import com.hp.chinastoreapp.model.ShippingAddress;

public class AddBillAddressEvent {
    private ShippingAddress shippingAddress;

    public AddBillAddressEvent(ShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }
}
