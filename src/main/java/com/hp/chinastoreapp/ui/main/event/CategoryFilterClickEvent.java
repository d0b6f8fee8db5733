/*
 * Event carrying only the list position of a clicked filter entry.
 */
package com.hp.chinastoreapp.ui.main.event;

public class CategoryFilterClickEvent {
    private int position;

    public CategoryFilterClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
