/*
 * Wraps the LoginUserInfo as the data field of the BaseModel envelope; getData returns null until
 * one is stored.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.LoginUserInfo;
import com.hp.chinastoreapp.net.api.BaseModel;

public class LoginResponse extends BaseModel {
    private LoginUserInfo data;

    public LoginUserInfo getData() {
        return data;
    }

    public void setData(LoginUserInfo data) {
        this.data = data;
    }

}
