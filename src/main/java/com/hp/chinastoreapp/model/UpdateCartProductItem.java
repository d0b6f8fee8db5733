package com.hp.chinastoreapp.model;

/**
 * One cart line to update: the cart item id and its new quantity.
 */
public class UpdateCartProductItem {
    private int item_id;
    private int qty;

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
