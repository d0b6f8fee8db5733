package com.hp.chinastoreapp.model.response;

/**
 * Response of the home page "about" request; data is null until set.
 */
public class AboutResponse {
    private AboutBean data;

    public AboutBean getData() {
        return data;
    }
}
