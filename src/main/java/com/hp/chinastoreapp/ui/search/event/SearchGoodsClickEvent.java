/*
 * Carries the Products item chosen in search results; the constructor sets it once and getGoods
 * reads it back.
 */
package com.hp.chinastoreapp.ui.search.event;

import com.hp.chinastoreapp.model.Products;

public class SearchGoodsClickEvent {
    private Products goods;

    public SearchGoodsClickEvent(Products goods) {
        this.goods = goods;
    }

    public Products getGoods() {
        return goods;
    }
}
