/*
 * Holds VAT invoice details: company name, tax id, registered address, phone, bank and bank
 * account, and shipping name, phone and address. Gson's @SerializedName maps each m-prefixed field
 * to a snake_case key. Values come in either through the no-argument constructor followed by
 * setters, or all at once through the nine-argument constructor. Getters return fields exactly as
 * stored, with no checks.
 */
package com.hp.chinastoreapp.model;

import com.google.gson.annotations.SerializedName;

public class VatInvoiceInfo {
    /**
     * Gson reads and writes the annotated name rather than the Java field name. Renaming a field
     * leaves the JSON unchanged, but editing an annotation string changes the key that must match.
     */
    @SerializedName("vat_company_name")
    private String mVatCompanyName;
    @SerializedName("vat_tax_id")
    private String mVatTaxId;

    @SerializedName("vat_reg_address")
    private String mVatRegAddress;
    @SerializedName("vat_reg_phone")
    private String mVatRegPhone;
    @SerializedName("vat_reg_bank")
    private String mVatRegBank;
    @SerializedName("vat_reg_bank_account")
    private String mVatRegBankAccount;

    @SerializedName("vat_shipping_name")
    private String mVatShippingName;
    @SerializedName("vat_shipping_phone")
    private String mVatShippingPhone;
    @SerializedName("vat_shipping_address")
    private String mVatShippingAddress;


    /**
     * Leaves every field null so values can be filled in later by setters or by Gson.
     */
    public VatInvoiceInfo() {
    }

    /**
     * Arguments are assigned by position, and all nine are String, so swapping two, such as the
     * registered phone and bank, compiles without error and silently stores each in the other's
     * field.
     */
    public VatInvoiceInfo(String mVatCompanyName,
                          String mVatTaxId,
                          String mVatRegAddress,
                          String mVatRegPhone,
                          String mVatRegBank,
                          String mVatRegBankAccount,
                          String mVatShippingName,
                          String mVatShippingPhone,
                          String mVatShippingAddress) {
        this.mVatCompanyName = mVatCompanyName;
        this.mVatTaxId = mVatTaxId;
        this.mVatRegAddress = mVatRegAddress;
        this.mVatRegPhone = mVatRegPhone;
        this.mVatRegBank = mVatRegBank;
        this.mVatRegBankAccount = mVatRegBankAccount;
        this.mVatShippingName = mVatShippingName;
        this.mVatShippingPhone = mVatShippingPhone;
        this.mVatShippingAddress = mVatShippingAddress;

    }

    public String getVatCompanyName() {
        return mVatCompanyName;
    }

    public String getVatRegAddress() {
        return mVatRegAddress;
    }

    public String getVatRegBank() {
        return mVatRegBank;
    }

    public String getVatRegBankAccount() {
        return mVatRegBankAccount;
    }

    public String getVatRegPhone() {
        return mVatRegPhone;
    }

    public String getVatShippingAddress() {
        return mVatShippingAddress;
    }

    public String getVatShippingName() {
        return mVatShippingName;
    }

    public String getVatShippingPhone() {
        return mVatShippingPhone;
    }

    public String getVatTaxId() {
        return mVatTaxId;
    }

    public void setVatCompanyName(String mVatCompanyName) {
        this.mVatCompanyName = mVatCompanyName;
    }

    public void setVatRegAddress(String mVatRegAddress) {
        this.mVatRegAddress = mVatRegAddress;
    }

    public void setVatRegBank(String mVatRegBank) {
        this.mVatRegBank = mVatRegBank;
    }

    public void setVatRegBankAccount(String mVatRegBankAccount) {
        this.mVatRegBankAccount = mVatRegBankAccount;
    }

    public void setVatRegPhone(String mVatRegPhone) {
        this.mVatRegPhone = mVatRegPhone;
    }

    public void setVatShippingAddress(String mVatShippingAddress) {
        this.mVatShippingAddress = mVatShippingAddress;
    }

    public void setVatShippingName(String mVatShippingName) {
        this.mVatShippingName = mVatShippingName;
    }

    /**
     * This setter is spelled setVatShipping_Phone, unlike its getter getVatShippingPhone, so
     * callers must use this exact name. It writes the same field that getter reads.
     */
    public void setVatShipping_Phone(String shippingPhone) {
        this.mVatShippingPhone = shippingPhone;
    }

    /**
     * Writes the field that getVatTaxId reads and that Gson maps to the vat_tax_id key.
     */
    public void setVatTaxId(String vatTaxId) {
        this.mVatTaxId = vatTaxId;
    }
}
