package com.hp.chinastoreapp.net.api;

/**
 * The code / message envelope of every server answer; code 0 means success. Subclasses add their
 * own data field.
 */
public class BaseModel {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
