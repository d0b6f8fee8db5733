/*
 * Event carrying only the clicked position in a sub-category list.
 */
package com.hp.chinastoreapp.ui.main.event;

public class CategorySubClassClickEvent {
    private int position;

    public CategorySubClassClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
