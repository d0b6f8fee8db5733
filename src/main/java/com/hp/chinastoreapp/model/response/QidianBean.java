package com.hp.chinastoreapp.model.response;

/**
 * Payload of QidianTokenResponse: the customer-service token.
 */
public class QidianBean {
    private String token;

    public String getToken() {
        return token;
    }
}
