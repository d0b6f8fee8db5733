/*
 * Pairs one UserFiled value with one BizField value, and declares no accessors or constructor.
 */
package com.hp.chinastoreapp.net.api.wechat.request;

import com.hp.chinastoreapp.net.api.wechat.share.BizField;
import com.hp.chinastoreapp.net.api.wechat.share.UserFiled;

public class AuthField {
    private UserFiled user_field;
    private BizField biz_field;
}
