package com.hp.chinastoreapp.net.api.wechat.request;

/**
 * Body of queryInvoceInfo.
 */
public class QueryInvoceInfoRequest {
}
