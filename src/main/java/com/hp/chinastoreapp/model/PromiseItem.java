/*
 * Holds a code, a title and an edd string, each stored and returned as given by plain accessors;
 * edd is kept as text, not a parsed value.
 */
package com.hp.chinastoreapp.model;

public class PromiseItem {
    private String code;
    private String edd;
    private String title;

    public String getCode() {
        return code;
    }

    public String getEdd() {
        return edd;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEdd(String edd) {
        this.edd = edd;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
