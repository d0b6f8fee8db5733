/*
 * Event carrying only the list position of a clicked sub-filter entry.
 */
package com.hp.chinastoreapp.ui.main.event;

public class CategoryFilterSubClickEvent {
    private int position;

    public CategoryFilterSubClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
