package com.hp.chinastoreapp.model;

import java.util.List;

/**
 * Wraps the list of HotSearch entries; the list is null until set.
 */
public class HotSearchList {
    private List<HotSearch> list;

    public List<HotSearch> getList() {
        return list;
    }
}
