/*
 * A plain mutable bean. Callers fill the phone, device id and sign through its setters, and each
 * field stays null until its setter runs.
 */
package com.hp.chinastoreapp.model.request;

/**
 * Phone number, device id and sign for requesting an SMS login code.
 */
public class GetVerificationCodeRequest {
    private String phone;
    private String deviceId;
    private String sign;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
