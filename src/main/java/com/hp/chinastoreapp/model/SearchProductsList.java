/*
 * Pairs a product list with a separate totals count; the two are set independently, so nothing
 * ties totals to the list size.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class SearchProductsList {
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
