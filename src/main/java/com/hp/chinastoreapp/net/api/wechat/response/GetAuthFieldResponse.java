package com.hp.chinastoreapp.net.api.wechat.response;

import com.hp.chinastoreapp.net.api.wechat.share.UserFiled;

/**
 * The type Get auth field response.
 */
public class GetAuthFieldResponse {
    private Object biz_field;
    private UserFiled user_field;

    /**
     * Instantiates a new Get auth field response.
     */
    public GetAuthFieldResponse() {
    }

    /**
     * Gets biz field.
     *
     * @return the biz field
     */
    public Object getBiz_field() {
        return this.biz_field;
    }

    /**
     * Gets user field.
     *
     * @return the user field
     */
    public UserFiled getUser_field() {
        return this.user_field;
    }

    /**
     * Sets biz field.
     *
     * @param biz_field the biz field
     */
    public void setBiz_field(Object biz_field) {
        this.biz_field = biz_field;
    }

    /**
     * Sets user field.
     *
     * @param user_field the user field
     */
    public void setUser_field(UserFiled user_field) {
        this.user_field = user_field;
    }
}
