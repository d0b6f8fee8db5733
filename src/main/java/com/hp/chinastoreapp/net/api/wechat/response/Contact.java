/*
 * Holds a phone string and an Integer time_out, each with a plain getter and setter and no checks.
 */
package com.hp.chinastoreapp.net.api.wechat.response;

public class Contact {
    private String phone;
    private Integer time_out;

    public String getPhone() {
        return this.phone;
    }

    public Integer getTime_out() {
        return this.time_out;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTime_out(Integer time_out) {
        this.time_out = time_out;
    }
}
