/*
 * Event wrapping one FilterItem. The payload can be swapped through setFilterItem, so every
 * receiver holding this event sees the replacement.
 */
package com.hp.chinastoreapp.ui.main.event;

import com.hp.chinastoreapp.model.FilterItem;

public class FilterAllClickEvent {

    private FilterItem filterItem;

    public FilterAllClickEvent(FilterItem filterItem) {
        this.filterItem = filterItem;
    }

    public FilterItem getFilterItem() {
        return filterItem;
    }

    public void setFilterItem(FilterItem filterItem) {
        this.filterItem = filterItem;
    }
}
