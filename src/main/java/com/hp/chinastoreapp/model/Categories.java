package com.hp.chinastoreapp.model;

import java.util.List;

/**
 * Wraps the list of CategoryItem entries; the list is null until set.
 */
public class Categories {
    private List<CategoryItem> list;

    public List<CategoryItem> getList() {
        return list;
    }
}
