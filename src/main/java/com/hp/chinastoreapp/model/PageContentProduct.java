/*
 * Holds an image string and a SKU string for one product, stored and returned unchanged by plain
 * accessors.
 */
package com.hp.chinastoreapp.model;

public class PageContentProduct {

    private String image;
    private String sku;

    public String getImage() {
        return image;
    }

    public String getSku() {
        return sku;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
