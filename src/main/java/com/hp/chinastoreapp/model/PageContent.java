/*
 * Pairs a type string with a list of PageContentProduct entries; the list starts null and is
 * returned as the same reference that was set.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class PageContent {

    private String type;
    private List<PageContentProduct> product;

    public List<PageContentProduct> getProduct() {
        return product;
    }

    public String getType() {
        return type;
    }

    public void setProduct(List<PageContentProduct> product) {
        this.product = product;
    }

    public void setType(String type) {
        this.type = type;
    }
}
