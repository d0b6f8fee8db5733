/*
 * Immutable event carrying an address chosen down to four region levels, plus the name of the
 * screen that asked for it. All five values are set once in the constructor and are only read
 * back.
 */
package com.hp.chinastoreapp.ui.main.event;

import com.hp.chinastoreapp.model.RegionItem;

public class AddressSelectEvent {
    private String activityName;
    private RegionItem province;
    private RegionItem city;
    private RegionItem area;
    private RegionItem town;

    /**
     * Stores each argument without checks, so any region level may be null.
     */
    public AddressSelectEvent(String activityName, RegionItem province, RegionItem city, RegionItem area, RegionItem town) {
        this.activityName = activityName;
        this.province = province;
        this.city = city;
        this.area = area;
        this.town = town;
    }

    public RegionItem getArea() {
        return area;
    }

    public String getActivityName() {
        return activityName;
    }

    public RegionItem getCity() {
        return city;
    }

    public RegionItem getProvince() {
        return province;
    }

    public RegionItem getTown() {
        return town;
    }
}
