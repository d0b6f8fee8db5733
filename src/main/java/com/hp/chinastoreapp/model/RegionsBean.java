/*
 * Wraps one list of region items, stored and returned as the same object and null until set.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class RegionsBean {
    private List<RegionItem> list;

    public List<RegionItem> getList() {
        return list;
    }

    public void setList(List<RegionItem> list) {
        this.list = list;
    }

}
