/*
 * Wraps a list of Prebooking records, which stays null until setList is called.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class PrebookingList {

    private List<Prebooking> list;

    public List<Prebooking> getList() {
        return list;
    }

    public void setList(List<Prebooking> list) {
        this.list = list;
    }
}
