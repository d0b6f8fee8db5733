package com.hp.chinastoreapp.net.api.wechat.response;

/**
 * Answer of getContact.
 */
public class ContactResponse extends BaseResponse {
}
