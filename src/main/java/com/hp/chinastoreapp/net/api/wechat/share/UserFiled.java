package com.hp.chinastoreapp.net.api.wechat.share;

import java.util.List;
import java.util.Map;

/**
 * The type User filed.
 */
public class UserFiled {
    private List<Map<String, Object>> custom_field;
    private Integer require_email;
    private Integer require_phone;
    private Integer show_email;
    private Integer show_phone;
    private Integer show_title;

    /**
     * Instantiates a new User filed.
     */
    public UserFiled() {
    }

    /**
     * Gets custom field.
     *
     * @return the custom field
     */
    public List<Map<String, Object>> getCustom_field() {
        return this.custom_field;
    }

    /**
     * Gets require email.
     *
     * @return the require email
     */
    public Integer getRequire_email() {
        return this.require_email;
    }

    /**
     * Gets require phone.
     *
     * @return the require phone
     */
    public Integer getRequire_phone() {
        return this.require_phone;
    }

    /**
     * Gets show email.
     *
     * @return the show email
     */
    public Integer getShow_email() {
        return this.show_email;
    }

    /**
     * Gets show phone.
     *
     * @return the show phone
     */
    public Integer getShow_phone() {
        return this.show_phone;
    }

    /**
     * Gets show title.
     *
     * @return the show title
     */
    public Integer getShow_title() {
        return this.show_title;
    }

    /**
     * Sets custom field.
     *
     * @param custom_field the custom field
     */
    public void setCustom_field(List<Map<String, Object>> custom_field) {
        this.custom_field = custom_field;
    }

    /**
     * Sets require email.
     *
     * @param require_email the require email
     */
    public void setRequire_email(Integer require_email) {
        this.require_email = require_email;
    }

    /**
     * Sets require phone.
     *
     * @param require_phone the require phone
     */
    public void setRequire_phone(Integer require_phone) {
        this.require_phone = require_phone;
    }

    /**
     * Sets show email.
     *
     * @param show_email the show email
     */
    public void setShow_email(Integer show_email) {
        this.show_email = show_email;
    }

    /**
     * Sets show phone.
     *
     * @param show_phone the show phone
     */
    public void setShow_phone(Integer show_phone) {
        this.show_phone = show_phone;
    }

    /**
     * Sets show title.
     *
     * @param show_title the show title
     */
    public void setShow_title(Integer show_title) {
        this.show_title = show_title;
    }
}
