/*
 * Describes a change to cart lines: an action string, the affected items and the cart identifier;
 * the list and strings are stored as passed and are null until set.
 */
package com.hp.chinastoreapp.model.request;

import com.hp.chinastoreapp.model.UpdateCartProductItem;

import java.util.List;

public class UpdateCartProductRequest {


    /**
     * A free string; nothing here restricts it to a set of allowed actions.
     */
    private String action;
    private List<UpdateCartProductItem> items;
    private String masked_id;

    public String getAction() {
        return action;
    }

    public List<UpdateCartProductItem> getItems() {
        return items;
    }

    public String getMasked_id() {
        return masked_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setItems(List<UpdateCartProductItem> items) {
        this.items = items;
    }

    public void setMasked_id(String masked_id) {
        this.masked_id = masked_id;
    }


}
