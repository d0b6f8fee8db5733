package com.hp.chinastoreapp.ui.main.event;

import com.hp.chinastoreapp.model.CartItem;

/**
 * A cart item's quantity typed in directly, as the new count.
 */
public class EditGoodCountEvent {
    private CartItem item;
    private int count;

    public EditGoodCountEvent(CartItem item, int count) {
        this.item = item;
        this.count = count;
    }

    public CartItem getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }
}
