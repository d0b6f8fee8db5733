/*
 * Wraps a list of FilterItem entries, which stays null until setList is called.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class FilterItemList {

    private List<FilterItem> list;

    public List<FilterItem> getList() {
        return list;
    }

    public void setList(List<FilterItem> list) {
        this.list = list;
    }
}
