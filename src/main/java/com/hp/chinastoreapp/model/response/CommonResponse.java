/*
 * Models a response with a numeric code, a message and a CommonData payload, each bound to its
 * JSON key by SerializedName. It does not extend BaseModel, so it declares these fields itself;
 * all three are boxed types or objects and stay null when their keys are absent.
 */
package com.hp.chinastoreapp.model.response;

import com.google.gson.annotations.SerializedName;

public class CommonResponse {

    @SerializedName("code")
    private Long mCode;

    @SerializedName("data")
    private CommonData mData;

    @SerializedName("message")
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
