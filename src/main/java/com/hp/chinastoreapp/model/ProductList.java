/*
 * Pairs a list of Products with an int totals count; nothing here ties totals to the list size, so
 * the two can differ.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class ProductList {
    private List<Products> list;
    private int totals;

    public List<Products> getList() {
        return list;
    }

    public int getTotals() {
        return totals;
    }

    public void setList(List<Products> list) {
        this.list = list;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }
}
