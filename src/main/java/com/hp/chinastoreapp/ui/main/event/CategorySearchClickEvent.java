/*
 * Event carrying a Products value, stored as given and returned unchanged by its getter.
 */
package com.hp.chinastoreapp.ui.main.event;

import com.hp.chinastoreapp.model.Products;

public class CategorySearchClickEvent {
    private Products products;
    public CategorySearchClickEvent(Products products) {
        this.products = products;
    }

    public Products getProducts() {
        return products;
    }

}
