/*
 * Integer codes classifying failed requests by token state, timeout, forced login, server error,
 * message error or other cause; all values distinct.
 */
package com.hp.chinastoreapp.net.api;

public class ErrorCode {

    public static final int TOKEN_INVALID = 401;
    public static final int TOKEN_LOGOUT = 402;

    public static final int NETWORK_TIMEOUT = 600;

    public static final int FORCE_LOGIN = 2000;
    public static final int SERVICE_ERROR = 500;
    public static final int ERROR_MESSAGE = 400;
    public static final int OTHER_ERROR = 1000;

}
