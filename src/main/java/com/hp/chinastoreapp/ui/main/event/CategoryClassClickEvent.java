/*
 * Event carrying the clicked row index, which CategoryFragment uses to index classDataList.
 */
package com.hp.chinastoreapp.ui.main.event;

public class CategoryClassClickEvent {
    private int position;

    public CategoryClassClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
