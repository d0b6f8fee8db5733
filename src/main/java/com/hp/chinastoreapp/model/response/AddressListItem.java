/*
 * Represents one saved address in a list response, with each private field bound by SerializedName
 * to its JSON key so that Gson fills it on parsing. Most fields are boxed types, lists or objects,
 * so a key missing from the JSON leaves the field null rather than zero or false, and callers must
 * check before unboxing.
 */
package com.hp.chinastoreapp.model.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AddressListItem {

    @SerializedName("city")
    private String mCity;

    @SerializedName("country_id")
    private String mCountryId;

    /**
     * Each entry is an attribute code and value pair; the list is null, not empty, when the key is
     * absent.
     */
    @SerializedName("custom_attributes")
    private List<CustomAttribute> mCustomAttributes;

    /**
     * Typed Long, so values beyond the Integer range still parse here, unlike the Integer id
     * below.
     */
    @SerializedName("customer_id")
    private Long mCustomerId;

    /**
     * Boolean wrapper: using a null here directly in an if test throws NullPointerException on
     * unboxing, so compare with Boolean.TRUE.equals when the key may be missing.
     */
    @SerializedName("default_shipping")
    private Boolean defaultShipping;

    @SerializedName("firstname")
    private String mFirstname;

    @SerializedName("id")
    private Integer mId;

    @SerializedName("lastname")
    private String mLastname;

    /**
     * The region arrives both as a nested object and as a separate numeric id; the two are parsed
     * independently, and nothing here keeps them consistent.
     */
    @SerializedName("region")
    private RegionDetail mRegion;

    @SerializedName("region_id")
    private Integer mRegionId;

    /**
     * Street lines come as a JSON array, one string per line.
     */
    @SerializedName("street")
    private List<String> mStreet;

    @SerializedName("telephone")
    private String mTelephone;

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public String getCountryId() {
        return mCountryId;
    }

    public void setCountryId(String countryId) {
        this.mCountryId = countryId;
    }

    public List<CustomAttribute> getCustomAttributes() {
        return mCustomAttributes;
    }

    public void setCustomAttributes(List<CustomAttribute> customAttributes) {
        this.mCustomAttributes = customAttributes;
    }

    public Long getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(Long customerId) {
        this.mCustomerId = customerId;
    }

    public Boolean getDefaultShipping() {
        return defaultShipping;
    }

    public void setDefaultShipping(Boolean defaultShipping) {
        this.defaultShipping = defaultShipping;
    }

    public String getFirstname() {
        return mFirstname;
    }

    public void setFirstname(String firstname) {
        this.mFirstname = firstname;
    }

    public Integer getId() {
        return mId;
    }

    public void setId(Integer id) {
        this.mId = id;
    }

    public String getLastname() {
        return mLastname;
    }

    public void setLastname(String lastname) {
        this.mLastname = lastname;
    }

    public RegionDetail getRegion() {
        return mRegion;
    }

    public void setRegion(RegionDetail region) {
        this.mRegion = region;
    }

    public Integer getRegionId() {
        return mRegionId;
    }

    public void setRegionId(Integer regionId) {
        this.mRegionId = regionId;
    }

    public List<String> getStreet() {
        return mStreet;
    }

    public void setStreet(List<String> street) {
        this.mStreet = street;
    }

    public String getTelephone() {
        return mTelephone;
    }

    public void setTelephone(String telephone) {
        this.mTelephone = telephone;
    }

}
