package com.hp.chinastoreapp.model;

/**
 * One image of a product's description, with its size in pixels.
 */
public class ProductsDescription {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
