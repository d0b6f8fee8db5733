package com.hp.chinastoreapp.model.response;

import java.util.List;

import y5.c_2;

/**
 * All fields are wrapper types or lists, so any absent value reads null rather than 0 or false.
 */
public class AddressListItem {

    @c_2("city")
    private String mCity;

    @c_2("country_id")
    private String mCountryId;

    @c_2("custom_attributes")
    private List<CustomAttribute> mCustomAttributes;

    /**
     * The customer id is a Long, while mId and mRegionId are Integers.
     */
    @c_2("customer_id")
    private Long mCustomerId;

    /**
     * A Boolean, not a boolean, so null is distinct from false. Unboxing a null value into a
     * boolean throws NullPointerException.
     */
    @c_2("default_shipping")
    private Boolean defaultShipping;

    @c_2("firstname")
    private String mFirstname;

    @c_2("id")
    private Integer mId;

    @c_2("lastname")
    private String mLastname;

    @c_2("region")
    private RegionDetail mRegion;

    @c_2("region_id")
    private Integer mRegionId;

    /**
     * street holds several lines as a list. The getter returns the stored list itself.
     */
    @c_2("street")
    private List<String> mStreet;

    @c_2("telephone")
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

    /**
     * The getter is named getDefaultShipping, not isDefaultShipping, because it returns a Boolean
     * object.
     */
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
