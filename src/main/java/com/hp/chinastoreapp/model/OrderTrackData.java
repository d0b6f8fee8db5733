package com.hp.chinastoreapp.model;

/**
 * One step of an order's tracking. type is set by the screen to mark the first and last step.
 */
public class OrderTrackData {
    private String title;
    private String date;
    private int type;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
