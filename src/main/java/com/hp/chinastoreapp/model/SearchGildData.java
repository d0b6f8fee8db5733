package com.hp.chinastoreapp.model;

import java.util.List;

/**
 * One row of the search result grid: itemType 0 and 1 carry products, 2 is the footer.
 */
public class SearchGildData extends BaseEntity {
    private List<Products> list;

    public SearchGildData(int itemType) {
        super(itemType);
    }

    public SearchGildData(int itemType, List<Products> list) {
        super(itemType);
        this.list = list;
    }

    public List<Products> getList() {
        return list;
    }

    public void setList(List<Products> list) {
        this.list = list;
    }
}
