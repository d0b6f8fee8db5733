package com.hp.chinastoreapp.net.api.wechat.response;

/**
 * The type Get auth data response.
 */
public class GetAuthDataResponse extends BaseResponse {
    private Integer auth_time;
    private String invoice_status;
    private UserAuthInfo user_auth_info;

    /**
     * Gets auth time.
     *
     * @return the auth time
     */
    public Integer getAuth_time() {
        return auth_time;
    }

    /**
     * Gets invoice status.
     *
     * @return the invoice status
     */
    public String getInvoice_status() {
        return invoice_status;
    }

    /**
     * Gets user auth info.
     *
     * @return the user auth info
     */
    public UserAuthInfo getUser_auth_info() {
        return user_auth_info;
    }

    /**
     * Sets auth time.
     *
     * @param auth_time the auth time
     */
    public void setAuth_time(Integer auth_time) {
        this.auth_time = auth_time;
    }

    /**
     * Sets invoice status.
     *
     * @param invoice_status the invoice status
     */
    public void setInvoice_status(String invoice_status) {
        this.invoice_status = invoice_status;
    }

    /**
     * Sets user auth info.
     *
     * @param user_auth_info the user auth info
     */
    public void setUser_auth_info(UserAuthInfo user_auth_info) {
        this.user_auth_info = user_auth_info;
    }
}
