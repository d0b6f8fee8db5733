/*
 * Carries an old token, a signature string and a mobile number for a token refresh; the three
 * strings are independent, unchecked and null until set.
 */
package com.hp.chinastoreapp.model.request;

public class RefreshTokenRequest {

    /**
     * old_token :
     * sign :
     * mobile :
     */

    private String old_token;
    private String sign;
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public String getOld_token() {
        return old_token;
    }

    public String getSign() {
        return sign;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOld_token(String old_token) {
        this.old_token = old_token;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
