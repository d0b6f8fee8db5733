/*
 * Holds one tax invoice record: company and personal titles, tax ids, VAT account, address, bank,
 * company, phone and status, plus its id, owner uid and creation time. Each value sits behind a
 * plain getter and setter with no validation, so any combination of filled and null fields can be
 * stored.
 */
package com.hp.chinastoreapp.model;

public class TaxInvoice {
    private String company_tax_id;
    private String company_title;
    /**
     * Kept as a String with no parsing or date type, so its format is whatever the setter was
     * given, and comparing two of them compares text.
     */
    private String created_at;
    /**
     * A primitive long, so it reads 0 until set and an unset id cannot be told apart from an id of
     * 0; uid behaves the same way.
     */
    private long id;
    /**
     * Any int is accepted and it defaults to 0. Nothing here links a type value to which title or
     * VAT fields must be filled.
     */
    private int invoice_type;
    /**
     * Stored as an int rather than a boolean, so callers test it by comparing numbers. Any int is
     * accepted, for example 2 or -1, not just 0 and 1.
     */
    private int is_default;
    private String personal_title;
    private long uid;
    private String vat_account;
    private String vat_address;
    private String vat_bank;
    private String vat_company;
    private String vat_phone;
    /**
     * A free String like the other VAT fields; no set of allowed statuses is enforced here.
     */
    private String vat_status;
    private String vat_tax_id;

    public String getCompany_tax_id() {
        return company_tax_id;
    }

    public void setCompany_tax_id(String company_tax_id) {
        this.company_tax_id = company_tax_id;
    }

    public String getCompany_title() {
        return company_title;
    }

    public void setCompany_title(String company_title) {
        this.company_title = company_title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(int invoice_type) {
        this.invoice_type = invoice_type;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getPersonal_title() {
        return personal_title;
    }

    public void setPersonal_title(String personal_title) {
        this.personal_title = personal_title;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getVat_account() {
        return vat_account;
    }

    public void setVat_account(String vat_account) {
        this.vat_account = vat_account;
    }

    public String getVat_address() {
        return vat_address;
    }

    public void setVat_address(String vat_address) {
        this.vat_address = vat_address;
    }

    public String getVat_bank() {
        return vat_bank;
    }

    public void setVat_bank(String vat_bank) {
        this.vat_bank = vat_bank;
    }

    public String getVat_company() {
        return vat_company;
    }

    public void setVat_company(String vat_company) {
        this.vat_company = vat_company;
    }

    public String getVat_phone() {
        return vat_phone;
    }

    public void setVat_phone(String vat_phone) {
        this.vat_phone = vat_phone;
    }

    public String getVat_status() {
        return vat_status;
    }

    public void setVat_status(String vat_status) {
        this.vat_status = vat_status;
    }

    public String getVat_tax_id() {
        return vat_tax_id;
    }

    public void setVat_tax_id(String vat_tax_id) {
        this.vat_tax_id = vat_tax_id;
    }
}
