/*
 * Wraps a list of CartEddItem entries, which stays null until setList is called.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class CartEddList {
    private List<CartEddItem> list;

    public List<CartEddItem> getList() {
        return this.list;
    }

    public void setList(List<CartEddItem> list) {
        this.list = list;
    }
}
