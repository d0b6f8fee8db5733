/*
 * Collects four strings for a login call: a device id, a cart identifier, a mobile number and a
 * code, each with a getter and setter and each null until set.
 */
package com.hp.chinastoreapp.model.request;

public class LoginRequest {

    /**
     * device_id :
     * masked_id :
     * mobile :
     * code :
     */

    private String device_id;
    private String masked_id;
    private String mobile;
    /**
     * Nothing in this class checks the format or length of the code or the mobile number.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getMasked_id() {
        return masked_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setMasked_id(String masked_id) {
        this.masked_id = masked_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
