/*
 * Holds one address as four levels: region, city, district and town. Each level has an int id and
 * a display name.
 */
package com.hp.chinastoreapp.model;

public class AddressItem {
    /**
     * The id fields default to 0 when never set, so 0 cannot be told apart from a missing id here.
     */
    private int city_id;
    private int district_id;
    private int region_id;
    private int town_id;
    /**
     * Names start as empty strings rather than null, so a fresh instance can be concatenated or
     * measured without null checks; the setters can still store null.
     */
    private String region = "";
    private String city = "";
    private String district = "";
    private String town = "";

    public String getCity() {
        return this.city;
    }

    public int getCity_id() {
        return this.city_id;
    }

    public String getDistrict() {
        return this.district;
    }

    public int getDistrict_id() {
        return this.district_id;
    }

    public String getRegion() {
        return this.region;
    }

    public int getRegion_id() {
        return this.region_id;
    }

    public String getTown() {
        return this.town;
    }

    public int getTown_id() {
        return this.town_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_id(int cityId) {
        this.city_id = cityId;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_id(int districtId) {
        this.district_id = districtId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegion_id(int regionId) {
        this.region_id = regionId;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setTown_id(int townId) {
        this.town_id = townId;
    }
}
