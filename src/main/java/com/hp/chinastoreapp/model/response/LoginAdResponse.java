/*
 * Holds a login-ad reply without extending BaseModel, so it declares its own code, msg and time
 * fields next to a concrete ArrayList of LoginAd entries; code reads 0 when never set.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.LoginAd;

import java.util.ArrayList;

public class LoginAdResponse {

    private int code;
    private String msg;
    private String time;
    private ArrayList<LoginAd> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ArrayList<LoginAd> getData() {
        return data;
    }

    public void setData(ArrayList<LoginAd> data) {
        this.data = data;
    }


}
