/*
 * Wraps a single cart identifier string, which is null until setMasked_id is called.
 */
package com.hp.chinastoreapp.model.request;

public class CartTotalRequest {

    private String masked_id;

    public String getMasked_id() {
        return masked_id;
    }

    public void setMasked_id(String masked_id) {
        this.masked_id = masked_id;
    }

}
