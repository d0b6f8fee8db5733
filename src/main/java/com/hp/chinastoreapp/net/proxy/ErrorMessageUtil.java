/*
 * Maps a server error ID to a Chinese user-facing message and returns any unknown ID unchanged.
 */
package com.hp.chinastoreapp.net.proxy;

/**
 * 当服务器返回错误消息后，根据 错误ID 不同来进行当前错误消息的返回
 */
public class ErrorMessageUtil {

    public static String replaceErrorMessage(String error) {
        String message = error;
        // A String switch throws NullPointerException when error is null.
        switch (error) {
            case "invalid_username_or_password":
                message = "用户名或密码错误";
                break;
            default:
                break;

        }
        return message;
    }

}
