/*
 * Event for a quantity change on a cart line: the item, whether the step was an increase, and the
 * resulting count. A receiver can overwrite the count through setNewCount.
 */
package com.hp.chinastoreapp.ui.main.event;

import com.hp.chinastoreapp.model.CartItem;

public class CartGoodsNumClickEvent {
    private boolean isPlus;
    private CartItem item;
    private int newCount;

    public CartGoodsNumClickEvent(boolean isPlus, CartItem item, int newCount) {
        this.isPlus = isPlus;
        this.item = item;
        this.newCount = newCount;
    }

    public CartItem getItem() {
        return item;
    }

    public int getNewCount() {
        return newCount;
    }

    public boolean isPlus() {
        return isPlus;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }
}
