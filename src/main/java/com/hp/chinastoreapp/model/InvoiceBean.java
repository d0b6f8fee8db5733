/*
 * Holds invoice details as three strings, an int type code and a nested VatInvoiceInfo, each read
 * and written through a plain getter and setter with no checks.
 */
package com.hp.chinastoreapp.model;

public class InvoiceBean {

    /**
     * The three String fields start as "" rather than null, so reading one before its setter runs
     * gives an empty string, while invoice_type starts at 0 and vat_invoice at null.
     */
    private String company_taxid = "";
    private String company_title = "";
    private int invoice_type;
    private String personal_title = "";
    private VatInvoiceInfo vat_invoice;

    public String getCompany_taxid() {
        return company_taxid;
    }

    public String getCompany_title() {
        return company_title;
    }

    public int getInvoice_type() {
        return invoice_type;
    }

    public String getPersonal_title() {
        return personal_title;
    }

    public VatInvoiceInfo getVat_invoice() {
        return vat_invoice;
    }

    public void setCompany_taxid(String company_taxid) {
        this.company_taxid = company_taxid;
    }

    public void setCompany_title(String company_title) {
        this.company_title = company_title;
    }

    public void setInvoice_type(int invoice_type) {
        this.invoice_type = invoice_type;
    }

    public void setPersonal_title(String personal_title) {
        this.personal_title = personal_title;
    }

    public void setVat_invoice(VatInvoiceInfo vat_invoice) {
        this.vat_invoice = vat_invoice;
    }
}
