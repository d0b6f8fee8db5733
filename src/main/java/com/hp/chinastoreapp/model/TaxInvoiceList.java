/*
 * Has the same single list field, getter and setter as TaxInvoiceInfo, so either class can carry
 * the same tax invoice list.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class TaxInvoiceList {
    private List<TaxInvoice> tax_invoice_list;

    public List<TaxInvoice> getTax_invoice_list() {
        return tax_invoice_list;
    }

    public void setTax_invoice_list(List<TaxInvoice> tax_invoice_list) {
        this.tax_invoice_list = tax_invoice_list;
    }
}
