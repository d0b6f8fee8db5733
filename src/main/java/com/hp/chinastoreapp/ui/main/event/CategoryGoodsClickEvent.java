/*
 * Event carrying the clicked grid entry; CategoryFragment reads its id, name and url to open a
 * search screen.
 */
package com.hp.chinastoreapp.ui.main.event;

import com.hp.chinastoreapp.model.CategoryItem;

public class CategoryGoodsClickEvent {
    private CategoryItem products;
    public CategoryGoodsClickEvent(CategoryItem products) {
        this.products = products;
    }

    public CategoryItem getProducts() {
        return products;
    }

}
