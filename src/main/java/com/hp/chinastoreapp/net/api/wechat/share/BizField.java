package com.hp.chinastoreapp.net.api.wechat.share;

import java.util.List;
import java.util.Map;

/**
 * The type Biz field.
 */
public class BizField {
    private List<Map<String, Object>> custom_field;
    private Integer require_addr;
    private Integer require_bank_no;
    private Integer require_bank_type;
    private Integer require_phone;
    private Integer require_tax_no;
    private Integer show_addr;
    private Integer show_bank_no;
    private Integer show_bank_type;
    private Integer show_phone;
    private Integer show_tax_no;
    private Integer show_title;

    /**
     * Instantiates a new Biz field.
     */
    public BizField() {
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
     * Gets require addr.
     *
     * @return the require addr
     */
    public Integer getRequire_addr() {
        return this.require_addr;
    }

    /**
     * Gets require bank no.
     *
     * @return the require bank no
     */
    public Integer getRequire_bank_no() {
        return this.require_bank_no;
    }

    /**
     * Gets require bank type.
     *
     * @return the require bank type
     */
    public Integer getRequire_bank_type() {
        return this.require_bank_type;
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
     * Gets require tax no.
     *
     * @return the require tax no
     */
    public Integer getRequire_tax_no() {
        return this.require_tax_no;
    }

    /**
     * Gets show addr.
     *
     * @return the show addr
     */
    public Integer getShow_addr() {
        return this.show_addr;
    }

    /**
     * Gets show bank no.
     *
     * @return the show bank no
     */
    public Integer getShow_bank_no() {
        return this.show_bank_no;
    }

    /**
     * Gets show bank type.
     *
     * @return the show bank type
     */
    public Integer getShow_bank_type() {
        return this.show_bank_type;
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
     * Gets show tax no.
     *
     * @return the show tax no
     */
    public Integer getShow_tax_no() {
        return this.show_tax_no;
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
     * Sets require addr.
     *
     * @param require_addr the require addr
     */
    public void setRequire_addr(Integer require_addr) {
        this.require_addr = require_addr;
    }

    /**
     * Sets require bank no.
     *
     * @param require_bank_no the require bank no
     */
    public void setRequire_bank_no(Integer require_bank_no) {
        this.require_bank_no = require_bank_no;
    }

    /**
     * Sets require bank type.
     *
     * @param require_bank_type the require bank type
     */
    public void setRequire_bank_type(Integer require_bank_type) {
        this.require_bank_type = require_bank_type;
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
     * Sets require tax no.
     *
     * @param require_tax_no the require tax no
     */
    public void setRequire_tax_no(Integer require_tax_no) {
        this.require_tax_no = require_tax_no;
    }

    /**
     * Sets show addr.
     *
     * @param show_addr the show addr
     */
    public void setShow_addr(Integer show_addr) {
        this.show_addr = show_addr;
    }

    /**
     * Sets show bank no.
     *
     * @param show_bank_no the show bank no
     */
    public void setShow_bank_no(Integer show_bank_no) {
        this.show_bank_no = show_bank_no;
    }

    /**
     * Sets show bank type.
     *
     * @param show_bank_type the show bank type
     */
    public void setShow_bank_type(Integer show_bank_type) {
        this.show_bank_type = show_bank_type;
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
     * Sets show tax no.
     *
     * @param show_tax_no the show tax no
     */
    public void setShow_tax_no(Integer show_tax_no) {
        this.show_tax_no = show_tax_no;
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
