/*
 * Holds the sku, name, unit price, quantity and image url of one product shown in shipment
 * tracking. Price, quantity and image url can be replaced after construction, while sku and name
 * can only be read.
 */
package com.hp.chinastoreapp.model;

/**
 * One product of a tracked shipment.
 */
public class OrderTrackingProduct {
    private String sku;
    private String name;
    private float price;
    /**
     * Quantity is kept as text, not as a number.
     */
    private String qty;
    private String imageUrl;

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
