package com.hp.chinastoreapp.model.response;

import y5.c_2;

public class CustomAttribute {

    @c_2("attribute_code")
    private String mAttributeCode;

    /**
     * The value is always held as a String, whatever the attribute, so callers must parse it
     * themselves.
     */
    @c_2("value")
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
