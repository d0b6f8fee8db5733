package com.hp.chinastoreapp.net;

/**
 * Base of APIRequestUtil. The requests themselves go through APIUtil.
 */
public class BaseRequestUtil {
}
