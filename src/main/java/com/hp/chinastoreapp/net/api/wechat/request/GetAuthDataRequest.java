package com.hp.chinastoreapp.net.api.wechat.request;

/**
 * Body of getAuthData.
 */
public class GetAuthDataRequest {
}
