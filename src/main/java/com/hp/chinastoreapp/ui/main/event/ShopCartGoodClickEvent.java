package com.hp.chinastoreapp.ui.main.event;

/**
 * A cart item was tapped; carries the product's sku.
 */
public class ShopCartGoodClickEvent {
    private String sku;

    public ShopCartGoodClickEvent(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
