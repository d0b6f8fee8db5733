/*
 * Carries a single SKU String, fixed at construction and read through getSku.
 */
package com.hp.chinastoreapp.ui.order.event;

public class RefreshGoodsDetailEvent {

    private String sku;

    public RefreshGoodsDetailEvent(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
