package com.hp.chinastoreapp.net.api.wechat.response;

import com.hp.chinastoreapp.net.api.wechat.share.BizField;
import com.hp.chinastoreapp.net.api.wechat.share.UserFiled;

/**
 * The type User auth info.
 */
public class UserAuthInfo {
    private BizField biz_field;
    private UserFiled user_field;

    /**
     * Gets biz field.
     *
     * @return the biz field
     */
    public BizField getBiz_field() {
        return biz_field;
    }

    /**
     * Gets user field.
     *
     * @return the user field
     */
    public UserFiled getUser_field() {
        return user_field;
    }

    /**
     * Sets biz field.
     *
     * @param biz_field the biz field
     */
    public void setBiz_field(BizField biz_field) {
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
