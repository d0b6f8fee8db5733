/*
 * Pairs an invoice id with tax invoice details; the id is a boxed Long, so it can stay null
 * instead of defaulting to 0.
 */
package com.hp.chinastoreapp.model.request;

import com.hp.chinastoreapp.model.TaxInvoice;

public class SaveInvoiceRequest {

    private Long invoice_id;
    private TaxInvoice tax_invoice;

    public Long getInvoice_id() {
        return invoice_id;
    }

    public TaxInvoice getTax_invoice() {
        return tax_invoice;
    }

    public void setInvoice_id(Long invoice_id) {
        this.invoice_id = invoice_id;
    }

    public void setTax_invoice(TaxInvoice tax_invoice) {
        this.tax_invoice = tax_invoice;
    }
}
