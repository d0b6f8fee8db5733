/*
 * Body type for setAuthField; it declares no fields or methods.
 */
package com.hp.chinastoreapp.net.api.wechat.request;

public class SetAuthFieldRequest {
}
