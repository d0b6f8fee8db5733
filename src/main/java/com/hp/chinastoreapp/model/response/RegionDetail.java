/*
 * Holds a region's name, code and id; Gson maps the JSON keys region, region_code and region_id
 * onto the m-prefixed fields through SerializedName.
 */
package com.hp.chinastoreapp.model.response;

import com.google.gson.annotations.SerializedName;

public class RegionDetail {
    @SerializedName("region")
    private String mRegion;

    @SerializedName("region_code")
    private String mRegionCode;

    /**
     * The id is a boxed Integer, so an absent region_id stays null rather than 0.
     */
    @SerializedName("region_id")
    private Integer mRegionId;

    public String getRegion() {
        return mRegion;
    }

    public String getRegionCode() {
        return mRegionCode;
    }

    public Integer getRegionId() {
        return mRegionId;
    }

    public void setRegion(String region) {
        mRegion = region;
    }

    public void setRegionCode(String regionCode) {
        mRegionCode = regionCode;
    }

    public void setRegionId(Integer regionId) {
        mRegionId = regionId;
    }
}
