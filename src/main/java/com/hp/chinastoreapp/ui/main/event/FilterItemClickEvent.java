/*
 * Immutable event pairing a clicked FilterItem with the list position it was shown at. Both values
 * are fixed at construction.
 */
package com.hp.chinastoreapp.ui.main.event;

import com.hp.chinastoreapp.model.FilterItem;

public class FilterItemClickEvent {
    private FilterItem filterItem;
    private int position;

    public FilterItemClickEvent(FilterItem filterItem, int position) {
        this.filterItem = filterItem;
        this.position = position;
    }

    public FilterItem getFilterItem() {
        return filterItem;
    }

    public int getPosition() {
        return position;
    }
}
