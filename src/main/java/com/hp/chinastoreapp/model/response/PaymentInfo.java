/*
 * Holds one payment record, mapping each snake_case payload key to an m-prefixed field through
 * Gson's @SerializedName, so the Java field names can change freely while the key strings must
 * stay as written. Numbers use boxed Float and Long, so an absent key leaves null instead of zero.
 */
package com.hp.chinastoreapp.model.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PaymentInfo {

    /**
     * account_status and cc_last4 are typed Object so any JSON value shape fits; callers must
     * check the runtime type before use.
     */
    @SerializedName("account_status")
    private Object mAccountStatus;
    /**
     * Stays null if the key is absent; the getter returns the held list itself, not a copy.
     */
    @SerializedName("additional_information")
    private List<String> mAdditionalInformation;
    /**
     * A boxed Float that may be null; unboxing it, as in float a = getAmountOrdered(), throws
     * NullPointerException when the key was absent.
     */
    @SerializedName("amount_ordered")
    private Float mAmountOrdered;
    @SerializedName("base_amount_ordered")
    private Float mBaseAmountOrdered;
    @SerializedName("base_shipping_amount")
    private Float mBaseShippingAmount;
    /**
     * Card date parts are kept as strings, so a year or month value is neither validated nor
     * converted to a number here.
     */
    @SerializedName("cc_exp_year")
    private String mCcExpYear;
    @SerializedName("cc_last4")
    private Object mCcLast4;
    @SerializedName("cc_ss_start_month")
    private String mCcSsStartMonth;
    @SerializedName("cc_ss_start_year")
    private String mCcSsStartYear;
    /**
     * entity_id and parent_id are boxed Long and carry the same null-on-unboxing rule as the
     * amounts.
     */
    @SerializedName("entity_id")
    private Long mEntityId;
    @SerializedName("method")
    private String mMethod;
    @SerializedName("parent_id")
    private Long mParentId;
    @SerializedName("shipping_amount")
    private Float mShippingAmount;

    public Object getAccountStatus() {
        return mAccountStatus;
    }

    public void setAccountStatus(Object accountStatus) {
        mAccountStatus = accountStatus;
    }

    public List<String> getAdditionalInformation() {
        return mAdditionalInformation;
    }

    public void setAdditionalInformation(List<String> additionalInformation) {
        mAdditionalInformation = additionalInformation;
    }

    public Float getAmountOrdered() {
        return mAmountOrdered;
    }

    public void setAmountOrdered(Float amountOrdered) {
        mAmountOrdered = amountOrdered;
    }

    public Float getBaseAmountOrdered() {
        return mBaseAmountOrdered;
    }

    public void setBaseAmountOrdered(Float baseAmountOrdered) {
        mBaseAmountOrdered = baseAmountOrdered;
    }

    public Float getBaseShippingAmount() {
        return mBaseShippingAmount;
    }

    public void setBaseShippingAmount(Float baseShippingAmount) {
        mBaseShippingAmount = baseShippingAmount;
    }

    public String getCcExpYear() {
        return mCcExpYear;
    }

    public void setCcExpYear(String ccExpYear) {
        mCcExpYear = ccExpYear;
    }

    public Object getCcLast4() {
        return mCcLast4;
    }

    public void setCcLast4(Object ccLast4) {
        mCcLast4 = ccLast4;
    }

    public String getCcSsStartMonth() {
        return mCcSsStartMonth;
    }

    public void setCcSsStartMonth(String ccSsStartMonth) {
        mCcSsStartMonth = ccSsStartMonth;
    }

    public String getCcSsStartYear() {
        return mCcSsStartYear;
    }

    public void setCcSsStartYear(String ccSsStartYear) {
        mCcSsStartYear = ccSsStartYear;
    }

    public Long getEntityId() {
        return mEntityId;
    }

    public void setEntityId(Long entityId) {
        mEntityId = entityId;
    }

    public String getMethod() {
        return mMethod;
    }

    public void setMethod(String method) {
        mMethod = method;
    }

    public Long getParentId() {
        return mParentId;
    }

    public void setParentId(Long parentId) {
        mParentId = parentId;
    }

    public Float getShippingAmount() {
        return mShippingAmount;
    }

    public void setShippingAmount(Float shippingAmount) {
        mShippingAmount = shippingAmount;
    }

}
