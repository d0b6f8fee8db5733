package com.hp.chinastoreapp.model.response;

import y5.c_2;

/**
 * A plain class, not a BaseModel subclass. Comparing a null mCode against a number unboxes it and
 * throws.
 */
public class CommonResponse {

    @c_2("code")
    private Long mCode;

    @c_2("data")
    private CommonData mData;

    @c_2("message")
    private String mMessage;

    public Long getCode() {
        return mCode;
    }

    public void setCode(Long code) {
        this.mCode = code;
    }

    public CommonData getData() {
        return mData;
    }

    public void setData(CommonData data) {
        this.mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

}
