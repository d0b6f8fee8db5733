/*
 * Mutable event holding an index and a sku string. The constructor takes the index first and the
 * sku second, the reverse of the field order.
 */
package com.hp.chinastoreapp.ui.main.event;

public class HomeCategoryEvent {
    private String sku;
    private int index;

    public HomeCategoryEvent(int index, String sku) {
        this.index = index;
        this.sku = sku;
    }

    public int getIndex() {
        return index;
    }

    public String getSku() {
        return sku;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
