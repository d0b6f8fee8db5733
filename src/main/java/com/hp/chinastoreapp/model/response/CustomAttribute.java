/*
 * One attribute code and value pair, both strings bound to the attribute_code and value keys, as
 * found in the custom attributes list of an address entry.
 */
package com.hp.chinastoreapp.model.response;

import com.google.gson.annotations.SerializedName;

public class CustomAttribute {

    @SerializedName("attribute_code")
    private String mAttributeCode;

    @SerializedName("value")
    private String mValue;

    public String getAttributeCode() {
        return mAttributeCode;
    }

    public void setAttributeCode(String attributeCode) {
        this.mAttributeCode = attributeCode;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

}
