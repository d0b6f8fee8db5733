/*
 * Event carrying only the name of the screen where the address click happened.
 */
package com.hp.chinastoreapp.ui.main.event;

public class ShopCartAddressClickEvent {
    private String activityName;

    public ShopCartAddressClickEvent(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }
}
