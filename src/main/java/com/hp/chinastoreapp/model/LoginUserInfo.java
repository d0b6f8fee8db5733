package com.hp.chinastoreapp.model;

/**
 * Payload of LoginResponse: the user's access token.
 */
public class LoginUserInfo {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
